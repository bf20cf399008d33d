package com.lorvotix.library.util;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

    private ZipUtils() {
    }

    /**
     * Packs the file into a zip beside it, named after it with the extension .zip (data.json gives
     * data.zip, data.zip gives data.zip.zip), and returns the zip's path.
     */
    @NonNull
    public static String zip(@NonNull File src) throws IOException {
        String name = src.getName();
        int dot = name.lastIndexOf('.');
        String baseName = dot > 0 && !name.substring(dot).equalsIgnoreCase(".zip") ? name.substring(0, dot) : name;
        File zipFile = new File(src.getParentFile(), baseName + ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));
             InputStream in = new FileInputStream(src)) {
            out.putNextEntry(new ZipEntry(name));
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.closeEntry();
        }
        return zipFile.getAbsolutePath();
    }
}
