/*
 * Streams a zip archive entry by entry, writing each file under the destination folder through one
 * shared 8 KB buffer.
 */
package org.cyvirix.lib.zip;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtil {

    /**
     * Extracts every entry of the zip file under destDir, keeping the entries' folders. A failure
     * is logged and leaves what was extracted so far.
     */
    public static void unZip(String zipFile, String destDir) {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Creates the file's folders too, since an entry can come before, or without, an
                // entry for its folder.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    copy(zip, out, buffer);
                }
            }
        } catch (IOException e) {
            // Only IOException is caught; other exceptions reach the caller. Both streams are
            // closed by try-with-resources either way.
            Log.e("ZipUtil", "unZip " + zipFile, e);
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int n;
        // ZipInputStream's read returns -1 at the end of the current entry, which ends this copy
        // before the next getNextEntry.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
