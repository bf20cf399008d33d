/*
 * Builds JSON payloads for scannable codes, renders them as QR images and writes them to JPEG
 * files. Each create method nests its fields under a "data" object beside a "type" string. It
 * passes the JSON, a 300-pixel square size, an optional logo bitmap and a target path to
 * saveQrCodeToFile. That method encodes the text with ZXing and turns the module matrix into black
 * and white pixels. overlayLogo then draws the logo scaled into the centre, and the result is
 * compressed to the file, with the method returning whether that succeeded.
 */
package app.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.alibaba.fastjson.JSON;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.wx.lorvotix.R;
import com.wx.lorvotix.config.Constants;
import com.lorvotix.library.util.FileUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class QrCodeUtil {
    /**
     * Width and height in pixels of every generated code image.
     */
    public static final int QR_SIZE = 300;

    public static boolean createCardReduceQr(String vipId) {
        // Payload shape: {"type":"reduceCard","data":{"cardId":vipId}}; no logo, and the file path
        // is Constants.VIP_MEMBER_CODE_NAME followed by vipId.
        Map<String, Object> outer = new HashMap<>();
        outer.put("type", "reduceCard");
        Map<String, Object> data = new HashMap<>();
        data.put("cardId", vipId);
        outer.put("data", data);
        return saveQrCodeToFile(JSON.toJSONString(outer), QR_SIZE, QR_SIZE, null,
                Constants.VIP_MEMBER_CODE_NAME + vipId);
    }

    public static boolean createTeamInviteQr(Context context, String filePath,
                                             String teamId, String captainId){
        Map<String, Object> outer = new HashMap<>();
        outer.put("type", "sweepCodeToJoinTheTeam");
        Map<String, Object> data = new HashMap<>();
        data.put("teamID", teamId);
        data.put("captainID", captainId);
        outer.put("data", data);
        return saveQrCodeToFile(JSON.toJSONString(outer), QR_SIZE, QR_SIZE,
                BitmapFactory.decodeResource(context.getResources(), R.drawable.team), filePath);
    }

    public static boolean createAddFriendQr(Context context, String userId, String filePath){
        Map<String, Object> outer = new HashMap<>();
        outer.put("type", "sweepCodeToAddFriends");
        Map<String, Object> data = new HashMap<>();
        data.put("Id", userId);
        outer.put("data", data);
        // Checked before saveQrCodeToFile is reached, so on this false return FileUtil.deleteFile
        // is never called for filePath.
        if(context.getResources() == null)
            return false;
        return saveQrCodeToFile(JSON.toJSONString(outer), QR_SIZE, QR_SIZE,
                BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher_icon), filePath);
    }

    public static boolean createTrainOrderQr(Context context, String path,
                                             String title,
                                             String goodsSonId,
                                             String payBatchToken,
                                             String description,
                                             String type){
        Map<String, Object> outer = new HashMap<>();
        outer.put("type", "trainOrderVerify");
        Map<String, Object> data = new HashMap<>();
        data.put("goods_son_id", goodsSonId);
        data.put("pay_batch_token", payBatchToken);
        // This inner type is the caller's type argument, separate from the outer trainOrderVerify
        // type.
        data.put("type", type);
        outer.put("data", data);

        return saveQrCodeToFile(JSON.toJSONString(outer), QR_SIZE, QR_SIZE,
                BitmapFactory.decodeResource(context.getResources(), R.mipmap.site), path);
    }

    public static boolean createHdOrderQr(Context context, String path,
                                             String goodsSonId,
                                             String payBatchToken,
                                             String title,
                                             String description){
        Map<String, Object> outer = new HashMap<>();
        outer.put("type", "hdSsOrderVerify");
        Map<String, Object> data = new HashMap<>();
        data.put("goods_son_id", goodsSonId);
        data.put("pay_batch_token", payBatchToken);
        outer.put("data", data);

        return saveQrCodeToFile(JSON.toJSONString(outer), QR_SIZE, QR_SIZE,
                BitmapFactory.decodeResource(context.getResources(), R.mipmap.active), path);
    }

    public static boolean createCzOrderQr(Context context, String path,
                                             String goodsSonId, String payBatchToken){
        Map<String, Object> outer = new HashMap<>();
        outer.put("type", "czOrderVerify");
        Map<String, Object> data = new HashMap<>();
        data.put("goods_son_id", goodsSonId);
        data.put("pay_batch_token", payBatchToken);
        outer.put("data", data);

        return saveQrCodeToFile(JSON.toJSONString(outer), QR_SIZE, QR_SIZE,
                BitmapFactory.decodeResource(context.getResources(), R.mipmap.site), path);
    }

    public static boolean saveQrCodeToFile(String content, int width, int height,
                                           Bitmap icon, String fileName) {
        // FileUtil.deleteFile is called before any check, so it runs even for null or empty
        // content that then returns false.
        FileUtil.deleteFile(fileName);
        if (content != null) {
            if ("".equals(content)) {
                return false;
            }
            // Level H keeps the code scannable with roughly 30 percent of modules lost, which
            // leaves room for the centre logo; margin 0 drops the quiet zone around the code.
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 设置误差纠正等级
            hst.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 设置二维码图边空白区域大小
            hst.put(EncodeHintType.MARGIN, 0);
            // 编码
            BitMatrix matrix;
            try {
                matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hst);
                // Row-major layout: the pixel for module (x, y) sits at y * width + x, so x = 5, y
                // = 2 at width 300 is index 605; set modules become opaque black, others opaque
                // white.
                int[] pixels = new int[width * height];
                // 二维码像素化调色
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (matrix.get(x, y)) {
                            pixels[y * width + x] = 0xff000000;
                        } else {
                            pixels[y * width + x] = 0xffffffff;
                        }
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                FileOutputStream os = null;
                try {
                    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                    // overlayLogo hands back this same bitmap when icon is null, otherwise a new
                    // one with the logo drawn on.
                    bitmap = overlayLogo(bitmap, icon);
                    os = new FileOutputStream(fileName);
                    // JPEG at quality 100; the result follows compress's success flag. A path that
                    // cannot be opened throws FileNotFoundException, an IOException, and the
                    // method falls through to false.
                    return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os) && bitmap != null;
                } catch (IOException ex) {
                    ex.printStackTrace();
                } finally {
                    // Runs after compress, so the image is recycled only once its data has been
                    // written; the stream is closed whether or not writing succeeded.
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            } catch (WriterException ex) {
                // An encoding failure is only logged and ends in the false below.
                ex.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Reads a code image saved by saveQrCodeToFile back into a bitmap. A missing or unreadable
     * file gives null.
     */
    public static Bitmap createBitmap(String filePath) {
        return BitmapFactory.decodeFile(filePath);
    }

    public static Bitmap overlayLogo(Bitmap qrCode, Bitmap logo) {
        // A null code gives null; a missing logo or one of zero size returns the code unchanged,
        // while a code of zero size gives null.
        if (qrCode == null) {
            return null;
        }
        if (logo == null) {
            return qrCode;
        }
        int qrWidth = qrCode.getWidth();
        int qrHeight = qrCode.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        if (qrWidth == 0 || qrHeight == 0) {
            return null;
        }

        if (logoWidth == 0 || logoHeight == 0) {
            return qrCode;
        }

        // The scale makes the logo one fifth of the code width: for a 300-pixel code and a 120 by
        // 120 logo, ratio = 60 / 120 = 0.5. Height is scaled by the same factor, so the logo keeps
        // its aspect ratio.
        float ratio = ((float) qrWidth * 1.0F / 5) / (float) logoWidth;

        Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight,
                Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrCode, 0, 0, null);
            // Scaling about the centre and drawing the logo at its unscaled centred position keeps
            // it centred: with the numbers above it is drawn at (90, 90) and lands on 120 to 180
            // on both axes after scaling.
            canvas.scale(ratio, ratio, qrWidth / 2, qrHeight / 2);
            canvas.drawBitmap(logo, (qrWidth - logoWidth) / 2,
                    (qrHeight - logoHeight) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }
}
