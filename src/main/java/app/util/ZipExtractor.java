/*
 * Unpacks a zip file bundled in the app's assets into a folder on disk, recreating its directories
 * and overwriting files that already exist.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipExtractor {
    public static void extractAssetZip(Context context, String assetZipPath, String targetPath) throws Exception {
        InputStream res = context.getAssets().open(assetZipPath);
        ZipInputStream inputStream = new ZipInputStream(res);
        ZipEntry entry;
        String name;

        while ((entry = inputStream.getNextEntry()) != null) {
            name = entry.getName();
            if (entry.isDirectory()) {
                // Directory entry names end with a slash, which is cut off before the folder is
                // made; "img/" becomes targetPath/img.
                name = name.substring(0, name.length() - 1);
                File folder = new File(targetPath + File.separator + name);
                folder.mkdirs();
                continue;
            }
            Log.e("ZIP", targetPath + File.separator + name);
            File file = new File(targetPath + File.separator + name);
            if (!file.exists()) {
                Log.e("ZIP", "Create the file:" + targetPath + File.separator + name);
                // Parent folders are created here too, since an archive may list a file before, or
                // without, its directory entry.
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            FileOutputStream fileOut = new FileOutputStream(file);
            int len;
            byte[] buffer = new byte[1024];
            // ZipInputStream.read returns -1 at the end of the current entry, not of the archive,
            // so this loop copies exactly one file.
            while ((len = inputStream.read(buffer)) != -1) {
                fileOut.write(buffer, 0, len);
                fileOut.flush();
            }
            fileOut.close();
        }
        inputStream.close();
    }
}
