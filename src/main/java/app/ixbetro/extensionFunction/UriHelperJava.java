/*
 * Turns an Android Uri into a display name, a local File or a file path by reading content
 * providers and copying streams into cache directories. getFileFromInputStreamUri first names the
 * file via getFileName, then either takes a direct path from Utils.getPath or copies the content
 * through createTemporalFileFrom into the external cache. getPathFromUri works on its own: it
 * picks an extension with getImageExtensionWithDot, copies with copy into the internal cache, and
 * returns the path only when the copy succeeded. Most failures end in null results and log entries
 * rather than thrown exceptions.
 */
package app.ixbetro.extensionFunction;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import app.ixbetro.component.CrashReporter;
import app.ixbetro.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UriHelperJava {

    /**
     * Prefers the provider's DISPLAY_NAME column for content URIs and falls back to the last path
     * segment, so a path /media/clips/a.mp4 gives a.mp4.
     */
    public static String getFileName(Uri uri, Activity activity) {
        String result = null;
        if ("content".equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                // A failed query is only logged; cursor stays null, so the name falls through to
                // the path.
                cursor = activity.getContentResolver().query(uri, null, null, null, null);
            } catch (Throwable error) {
                Log.e("UriHelperJava", "getFileName: cursor null");
            }
            try {
                // An empty result or a missing DISPLAY_NAME column (index -1) leaves result null.
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index != -1) result = cursor.getString(index);
                }
            } finally {
                // Closing in finally releases the cursor even when reading the column throws.
                if (cursor != null) cursor.close();
            }
        }
        if (result == null) {
            result = uri.getPath();
            // With no slash the whole path is returned unchanged.
            int cut = result.lastIndexOf('/');
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }

    /**
     * Returns a File for the Uri, or null when opening or copying fails; in the first branch only
     * SecurityException and IOException are caught, so other exceptions there reach the caller.
     */
    public static File getFileFromInputStreamUri(Uri uri, Activity activity) {
        String fileName = getFileName(uri, activity);

        // Content URIs, scheme-less URIs and the listed photos provider are always copied through
        // a stream rather than resolved to a path.
        if (shouldOpenInputStream(uri)) {
            Log.e("UriHelperJava", "shouldOpenInputStream: " + true);
            InputStream inputStream = null;
            File file;
            try {
                ContentResolver cr = activity.getContentResolver();
                inputStream = cr.openInputStream(uri);
                file = UriHelperJava.createTemporalFileFrom(inputStream, activity, fileName);
            } catch (SecurityException | IOException e) {
                return null;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        CrashReporter.INSTANCE.logException(e);
                        e.printStackTrace();
                    }
                }
            }
            return file;
        } else {
            // For other schemes a direct path is tried first, and the stream copy is used only
            // when none is found.
            String path = Utils.getPath(activity, uri);
            Log.e("UriHelperJava", "getFileFromInputStreamUri: path = " + path);

            if (path != null) {
                return new File(path);
            } else {
                InputStream inputStream = null;
                File file;
                try {
                    Log.e("UriHelperJava", "getFileFromInputStreamUri: by inputStream");
                    ContentResolver cr = activity.getContentResolver();
                    inputStream = cr.openInputStream(uri);
                    file = UriHelperJava.createTemporalFileFrom(inputStream, activity, fileName);
                } catch (Exception e) {
                    Log.e("UriHelperJava", "getFileFromInputStreamUri: exception: " + e);
                    return null;
                } finally {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                        CrashReporter.INSTANCE.logException(e);
                        e.printStackTrace();
                    }
                }
                return file;
            }
        }
    }


    /**
     * True for a missing scheme, for content in any letter case, or for the listed provider
     * authority; the null check runs first so equalsIgnoreCase is never called on null.
     */
    public static boolean shouldOpenInputStream(Uri inputUri) {
        return inputUri.getScheme() == null ||
                inputUri.getScheme().equalsIgnoreCase("content") ||
                "com.google.android.apps.photos.contentprovider".equals(inputUri.getAuthority());
    }


    /**
     * Copies the stream in 8 KiB chunks into a cache file named after fileName and returns it, or
     * returns null without creating a file when the stream is null. The input stream stays open;
     * callers close it.
     */
    private static File createTemporalFileFrom(InputStream inputStream, Context context, String fileName)
            throws IOException {
        File targetFile = null;

        if (inputStream != null) {
            int read;
            byte[] buffer = new byte[8 * 1024];

            targetFile = createTemporalFile(context, fileName);
            // An existing file with the same name is truncated, so two URIs with the same display
            // name share one cache file and the later copy replaces the earlier.
            OutputStream outputStream = new FileOutputStream(targetFile);

            try {
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
            } finally {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return targetFile;
    }


    private static File createTemporalFile(Context context, String fileName) {
        // Only the last name component is kept, so a display name like a/b.mp4 becomes b.mp4 and
        // the file lands directly in the cache directory.
        String name = fileName != null ? new File(fileName).getName() : null;
        return new File(context.getExternalCacheDir(), name); //File object
    }

    /**
     * Copies the Uri's content into the internal cache and returns the copy's path, or null when
     * any step fails. The name is prefix, hash code and extension: prefix img_, hash code -42 and
     * a PNG type give img_-42.png, and the same Uri always maps to the same file, which each call
     * overwrites.
     */
    public static String getPathFromUri(Context context, Uri uri, String prefixFileName) {
        boolean success = false;
        InputStream inputStream = null;
        OutputStream os = null;
        File file = null;
        try {
            String imageExtension = getImageExtensionWithDot(context, uri);
            inputStream = context.getContentResolver().openInputStream(uri);
            // The output file is created before the null check on inputStream, so a null stream
            // leaves an empty file behind while null is returned.
            file = new File(
                    context.getCacheDir(),
                    prefixFileName + uri.hashCode() + imageExtension);
            os = new FileOutputStream(file);
            if (inputStream != null) {
                copy(inputStream, os);
                success = true;
            }
        } catch (NullPointerException nullPointer) {
            Log.e("ContentValues", "getPathFromUri: catch nullPointer: " + nullPointer);
        } catch (Exception ignored) {
            Log.e("ContentValues", "getPathFromUri: catch : " + ignored);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                    /* do nothing */
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                    // the copy is not trusted if the output could not be closed
                    success = false;
                }
            }
        }
        // file is only dereferenced when success is true, which implies it was assigned.
        return success ? file.getPath() : null;
    }

    /**
     * Returns an extension with a leading dot, defaulting to .jpg when none is found or any step
     * throws, including when the scheme is null.
     */
    private static String getImageExtensionWithDot(Context context, Uri uri) {
        String extension = null;
        try {
            String imagePath = uri.getPath();
            Log.e("ContentValues", "getPathFromUri: imagePath : "
                    + (imagePath != null ? imagePath.substring(imagePath.lastIndexOf("/")) : null));
            // Content URIs get the extension from the provider's MIME type, so video/mp4 gives
            // mp4; other URIs take it from the suffix of the file path.
            if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                final MimeTypeMap mime = MimeTypeMap.getSingleton();
                extension = mime.getExtensionFromMimeType(context.getContentResolver().getType(uri));
            } else {
                extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(uri.getPath())).toString());
            }
        } catch (Exception ignored) {
            /* do nothing */
        }

        // An empty extension also falls back to jpg, which keeps names from ending in a bare dot.
        if (extension == null || extension.isEmpty()) {
            extension = "jpg";
        }
        return "." + extension;
    }

    /**
     * Copies in 4096-byte chunks until end of stream, then flushes; neither stream is closed, so
     * the caller owns both.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();
    }
}
