/*
 * Copies stream data and builds File paths under the app's external pictures directory, an
 * external "Backup" directory with "Photos" and "Entries" subfolders, and internal storage.
 * getPhotoFile builds the same path as getPhotoFileUnchecked, then returns it only when that file
 * exists and has content.
 */
package org.welvitra.diary.utils.extensionFunction

import android.content.Context
import android.net.Uri
import android.os.Environment

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import timber.log.Timber

/**
 * Copies in 4096-byte chunks until read returns -1. An IOException while copying still runs the
 * closing block before it propagates; errors while closing are only logged.
 */
fun InputStream.writeToOutputStreamThenClose(outputStream: OutputStream) {
    val bytes = ByteArray(4096)
    var read :Int
    try {
        // `also` stores the count in read before the comparison, so a 0-byte read keeps looping
        // and only -1 stops it.
        while (this.read(bytes).also { read = it } >= 0) {
            outputStream.write(bytes, 0, read)
        }
    } finally {
        try {
            outputStream.flush()
            close()
            outputStream.close()
        } catch (e: IOException) {
            Timber.e("IOException: $e")
        }
    }
}

/**
 * The !! throws NullPointerException when the resolver returns null.
 */
fun Uri.getInputStream(context: Context): InputStream = context.contentResolver.openInputStream(this)!!

fun Context.getPhotoFile(title: String): File? {
    val f = getPhotoFileUnchecked(title)
    // An existing zero-length file is treated like a missing one, so null is returned.
    return if (f.exists() && f.length() > 0) f else null
}

fun Context.getPhotoFileUnchecked(title: String): File =
    File(
        getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        title
    )

fun Context.getBackupFile(fileName: String): File = File(getExternalFilesDir("Backup"), fileName)
/**
 * The !! throws when getExternalFilesDir returns null; both subfolder helpers depend on this.
 */
fun Context.getBackupFolder(): File = getExternalFilesDir("Backup")!!

fun Context.getInternalFile(fileName: String): File = File(filesDir, fileName)

fun Context.getBackupPhotosFolder(): File = File(getBackupFolder(), "Photos")

fun Context.getBackupEntriesFolder(): File = File(getBackupFolder(), "Entries")
