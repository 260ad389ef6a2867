/*
 * Turns a Uri into a local File. Content Uris, Uris with no scheme and Google Photos provider Uris
 * are read through the content resolver and copied into the external cache directory. Any other
 * Uri is first resolved to a filesystem path by Utils.getPath, and the same copy is used only when
 * no path comes back. Open and read failures caught here give a null result.
 */
package org.welvitra.diary.utils.extensionFunction;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UriHelperJava {
    public static File getFileFromInputStreamUri(Uri incomingUri, Context context) {

        // shouldOpenInputStream picks the branch: stream copy for provider Uris, path lookup first
        // for the rest.
        if (shouldOpenInputStream(incomingUri)) {
            InputStream inputStream = null;
            try {
                inputStream = context.getContentResolver().openInputStream(incomingUri);

                // Gives null when the resolver returned no stream.
                return copyStreamToFile(inputStream, context);

            } catch (FileNotFoundException e) {
                return null;
            } catch (SecurityException e) {
                return null;
            } catch (IOException io) {

                return null;
            } finally {
                try {
                    if (inputStream != null) inputStream.close();
                } catch (Exception e) {
                    org.welvitra.diary.android.crashReporter.CrashReporter.INSTANCE.logException(e);
                    e.printStackTrace();
                }
            }
        }
        else {
            String path = org.welvitra.diary.utils.Utils.getPath(context, incomingUri);
            Log.e("UriHelperJava", "getFileFromInputStreamUri: path = " + path);
            // A resolved path is returned as is, with no copy and no check that the file exists.
            if (path != null) return new File(path);
            InputStream inputStream = null;
            try {
                Log.e("UriHelperJava", "getFileFromInputStreamUri: by inputStream");
                inputStream = context.getContentResolver().openInputStream(incomingUri);
                return copyStreamToFile(inputStream, context);
            } catch (Exception e) {
                Log.e("UriHelperJava", "getFileFromInputStreamUri: exception: " + e);
                return null;
            } finally {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    org.welvitra.diary.android.crashReporter.CrashReporter.INSTANCE.logException(e);
                    e.printStackTrace();
                }
            }
        }

    }

    public static boolean shouldOpenInputStream(Uri uri) {
        // The scheme is compared case-insensitively, and a missing scheme counts as a stream Uri.
        return uri.getScheme() == null || uri.getScheme().equalsIgnoreCase("content") ||
                "com.google.android.apps.photos.contentprovider".equals(uri.getAuthority());
    }

    private static File copyStreamToFile(InputStream inputStream, Context context) throws IOException {
        if (inputStream != null) {
            // The 8 KiB buffer is refilled until read returns -1 at end of stream, and each pass
            // writes only the bytes just read.
            final byte[] buffer = new byte[1024 * 8];
            // The name comes from the stream object's toString, and FileOutputStream overwrites
            // any cache file that already has that name.
            File tempFile = getTempFile(context, inputStream.toString());
            OutputStream outputStream = new FileOutputStream(tempFile);

            int read;
            try {
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                try {
                    // Closing in finally releases the output file even when a read or write
                    // throws, while that exception still reaches the caller.
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return tempFile;

        } else {
            return null;
        }
    }

    private static File getTempFile(Context context, String filename) {
        // The fixed suffix is appended, so a name "abc" becomes "abctempFile.jpg".
        return new File(context.getExternalCacheDir(), filename + "tempFile.jpg");
    }
}
