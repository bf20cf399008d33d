// Stand-in for Luban's image compressor (top.zibin.luban.Luban), which is not served.
// It compresses for real: each image is decoded down so that its long side is at most 1280 px,
// turned upright from its EXIF orientation, and written as a JPEG (quality 60) into the target
// directory; the new file is returned. Files the filter rejects, files that are not images, and
// GIFs are returned as they are.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builder gathers paths, an optional target directory and an optional filter, and get turns each
 * accepted image into a new JPEG; every accepted image is re-encoded whatever its size, with no
 * small-file threshold like Luban's ignoreBy.
 */
public final class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private String targetDir;
        private CompressionPredicate predicate;

        private Builder(Context context) {
            this.context = context;
        }

        /** The files to compress, given as paths (String) or files (File). */
        public <T> Builder load(List<T> list) {
            // Only String and File items are taken here, and any other item throws, whereas
            // Luban's load also takes a Uri.
            for (T item : list) {
                if (item instanceof String) {
                    paths.add((String) item);
                } else if (item instanceof File) {
                    paths.add(((File) item).getAbsolutePath());
                } else {
                    throw new IllegalArgumentException("cannot load " + item);
                }
            }
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        /** Compresses every loaded file, in order. */
        public List<File> get() throws IOException {
            List<File> files = new ArrayList<>();
            for (String path : paths) {
                files.add(compress(path));
            }
            return files;
        }

        /** Compresses the one file at path. */
        public File get(String path) throws IOException {
            return compress(path);
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if (predicate != null && !predicate.apply(path)) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0 || "image/gif".equals(bounds.outMimeType)) {
                return source;
            }
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            int sampleSize = 1;
            // The sample size doubles until the long side fits 1280 px: a 4000 px side gives 4 and
            // 1000 px. Luban instead derives its size from the aspect ratio and the long side.
            while (longSide / sampleSize > MAX_SIDE) {
                sampleSize *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                return source;
            }
            bitmap = upright(bitmap, path);

            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                bitmap.recycle();
                throw new IOException("cannot create " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                    throw new IOException("cannot write " + out);
                }
            } finally {
                bitmap.recycle();
            }
            return out;
        }

        /** The bitmap turned by the rotation that the file's EXIF orientation asks for. */
        private static Bitmap upright(Bitmap bitmap, String path) {
            int degrees;
            try {
                switch (new ExifInterface(path).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degrees = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degrees = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degrees = 270;
                        break;
                    default:
                        degrees = 0;
                        break;
                }
            } catch (IOException e) {
                degrees = 0;
            }
            if (degrees == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (turned != bitmap) {
                bitmap.recycle();
            }
            return turned;
        }
    }
}
