/*
 * Copies the content behind a Uri into a new file in the app's cache directory and returns it with
 * the provider's display name. getFileFromUri looks up the name, opens the input stream, creates
 * the cache file and streams bytes through copy. Both streams are closed in finally. The file is
 * returned only if copying finished and the output closed cleanly; otherwise it is deleted and
 * null is returned.
 */
package app.ixbetro.extensionFunction

import android.content.ContentValues.TAG
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import org.welvitra.diary.core.extensionFunction.logException

object UriHelper {

    fun getFileFromUri(context: Context, uri: Uri, prefix: String): UriToFileResult? {
        val name = getOriginalFileName(context, uri)
        // Slashes become underscores so the display name cannot add path segments, e.g. "a/b.pdf"
        // becomes "a_b.pdf".
        val safeName = (name ?: "").replace('/', '_').replace('\\', '_')

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        var tempFile: File? = null

        var copied = false

        try {
                inputStream = context.contentResolver.openInputStream(uri)

                val outDir = context.cacheDir
                // Nano time plus the Uri hash keeps repeated copies of one document from sharing a
                // file name.
                val fileName = "$prefix${System.nanoTime()}_${uri.hashCode()}$safeName"
                tempFile = File(outDir, fileName)
                outputStream = FileOutputStream(tempFile)

                // A null stream from the resolver leaves copied false, so the empty file is
                // deleted below.
                if (inputStream != null) {
                    copy(inputStream, outputStream)
                    copied = true
                }

        } catch (e: SecurityException) {
            Log.e(TAG, "getFileFromUri: SecurityException for $uri: $e")
            logException(e)
        } catch (e: java.io.FileNotFoundException) {
            Log.e(TAG, "getFileFromUri: FileNotFoundException for $uri: $e")
            logException(e)
        } catch (e: NullPointerException) {
            Log.e(TAG, "getFileFromUri: NPE for $uri: $e")
            logException(e)
        } catch (e: Exception) {
            Log.e(TAG, "getFileFromUri: catch for $uri: $e")
            logException(e)
        } finally {
            try { inputStream?.close() } catch (_: IOException) {}
            // A failed close of the output may leave the copy incomplete
            try { outputStream?.close() } catch (_: IOException) { copied = false }
        }

        // The returned file stays in the cache for the caller to remove.
        return if (copied) UriToFileResult(tempFile!!, name) else { tempFile?.delete(); null }
    }
    // Load the original filename from the uri
    private fun getOriginalFileName(context: Context, fileUri: Uri): String? {
        return try {
            val cr = context.contentResolver
            // A null cursor, missing column, empty row or any thrown error yields null.
            val metaCursor = cr.query(fileUri, null, null, null, null) ?: return null
            metaCursor.use { c ->
                val nameIndex = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex >= 0 && c.moveToFirst() && !c.isNull(nameIndex)) {
                    c.getString(nameIndex)
                } else null
            }
        } catch (e: Throwable) {
            null
        }
    }

    private fun copy(inputStream: InputStream, out: OutputStream) {
        // Each write passes only the bytes actually read; -1 marks end of stream.
        val buffer = ByteArray(16 * 1024)
        while (true) {
            val read = inputStream.read(buffer)
            if (read == -1) break
            out.write(buffer, 0, read)
        }
        out.flush()
    }
}
