/*
 * Static helpers convert between the maps-package LatLng and the services-package LatLonPoint,
 * read a stream fully into a byte array, and scale bitmaps.
 */
package geoutil;

import android.graphics.Bitmap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class GeoBitmapUtils {
    public static int bufferSize = 2048;

    /**
     * Reads in chunks sized by the shared static bufferSize until read returns -1; the stream is
     * left open for the caller to close.
     */
    public static byte[] readStream(InputStream inStream) throws IOException {
        ByteArrayOutputStream bops = new ByteArrayOutputStream();
        byte[] byte2 = new byte[bufferSize];
        int end;
        while ((end = inStream.read(byte2, 0, bufferSize)) != -1) {
            bops.write(byte2, 0, end);
        }
        byte[] data = bops.toByteArray();
        return data;
    }

    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    public static LatLng toLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * Keeps input order; an empty list yields an empty list, and a null list throws when iterated.
     */
    public static ArrayList<LatLng> toLatLngList(List<LatLonPoint> llpl) {
        ArrayList<LatLng> list = new ArrayList<LatLng>();
        for (LatLonPoint llp : llpl) {
            list.add(toLatLng(llp));
        }
        return list;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float ratio) {
        if (bitmap == null) {
            return null;
        }
        // Each dimension is multiplied by ratio and truncated, so width 101 at ratio 0.5 becomes
        // 50; the last argument turns on filtering.
        return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * ratio),
                (int) (bitmap.getHeight() * ratio), true);
    }
}
