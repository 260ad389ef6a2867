/*
 * Small shared helpers for files, zip archives, separator-joined strings, week starts, logging and
 * Rx wrapping. Zip extraction is meant to run in order: toZipInputStream opens the archive,
 * iterateThroughEntries advances entry by entry, and for each entry
 * writeFromZipInputStreamThenCloseZipEntry copies the current entry's bytes to a file, with
 * getFileName taking the last path segment. The element helpers treat one string as a list split
 * on "|" by default, so they can be combined as split, add and remove operations on the same
 * stored string.
 */
package org.welvitra.diary.appcore.extensionFunction

import io.reactivex.Maybe
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import org.welvitra.diary.appcore.component.DI
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.component.DiffUtil
import org.welvitra.diary.appcore.component.EntityDIffCallback
import org.welvitra.diary.appcore.component.WriteToFileIOException
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.os.ZIP_BUFFER_SIZE

fun currentThreadName(): String {
    return Thread.currentThread().name
}

fun currentTime(): Long {
    return System.currentTimeMillis()
}

/**
 * Only for values read from a single thread: NONE mode does no locking, so concurrent first access
 * may run the initializer more than once.
 */
inline fun <T> lazyFast(noinline initializer: () -> T): Lazy<T> =
        lazy(LazyThreadSafetyMode.NONE, initializer)

/**
 * Null, missing, unreadable and zero-length files all return false.
 */
fun File?.isUsable() = this != null && this.exists() && canRead() && length() > 0

fun File.getInputStream(): InputStream = FileInputStream(this)

/**
 * Deletes direct children only; a non-empty subfolder stays, and a non-directory gives a null
 * list, so nothing happens.
 */
fun File.deleteAllFileInFolder() {
    listFiles()?.forEach { it.delete() }
}

fun <T : Entity> List<T>.calculateDiff(old: List<T>): DiffUtil.DiffResult {
    return DiffUtil.calculateDiff(EntityDIffCallback(old, this))
}

fun String.isPhotoFileName(): Boolean {
    // Suffix match ignores case, so "IMG.JPG" counts as a photo name.
    return this.endsWith("jpg", true) || this.endsWith("png", true) || this.endsWith("jpeg", true)
}

fun DateTimeDate.startDateOfWeek(): DateTimeDate {
    // Moves to the Monday of the same week; a Sunday start keeps a Sunday date, else goes one day
    // back from that Monday.
    val startMonday = this.dateMidNight.withDayOfWeek(1)
    // Example with Sunday start: a Wednesday goes to Monday, then one day back to the previous
    // Sunday; a Sunday stays as it is.
    val start = if (DI.preference.weekStartSunday) {
        //move to Sunday
        if (this.dateMidNight.dayOfWeek == 7) this.dateMidNight!! else startMonday.minusDays(1)!!
    } else {
        startMonday!!
    }
    return DateTimeDate(start)
}

/**
 * Copies only the current entry, because the zip stream's read returns -1 at the end of that
 * entry; the caller must already have moved to the entry with nextEntry. Any existing file is
 * replaced and missing parent folders are created.
 */
fun File.writeFromZipInputStreamThenCloseZipEntry(zipInputStream: ZipInputStream) {
    if (this.exists()) this.delete()
    this.parentFile.mkdirs()
    val buffer = ByteArray(ZIP_BUFFER_SIZE)
    val fos = FileOutputStream(this, false)
    val bos = BufferedOutputStream(fos, ZIP_BUFFER_SIZE)
    try {
        var count = zipInputStream.read(buffer, 0, buffer.size)
        while (count != -1) {
            bos.write(buffer, 0, count)
            count = zipInputStream.read(buffer, 0, buffer.size)
        }
        bos.flush()
        zipInputStream.closeEntry()
    } finally {
        fos.close()
    }
}

/**
 * The caller owns the returned stream and must close it.
 */
fun File.toZipInputStream(): ZipInputStream {
    val fis = FileInputStream(this)
    val bis = BufferedInputStream(fis, ZIP_BUFFER_SIZE)
    return ZipInputStream(bis)
}

/**
 * The action should read the entry's data before returning, because nextEntry moves past whatever
 * is left of it.
 */
fun ZipInputStream.iterateThroughEntries(actionOnEntry: (ZipEntry) -> Unit) {
    var zipEntry = this.nextEntry
    while (zipEntry != null) {
        actionOnEntry.invoke(zipEntry)
        zipEntry = this.nextEntry
    }
}

fun ZipEntry.getFileName(): String {
    // "photos/a.jpg" gives "a.jpg"; a directory name ending in "/" gives "".
    return if (name.contains("/")) name.substring(name.lastIndexOf("/") + 1) else name
}
/**
 * Closes the caller's stream, also when an IOException is rethrown as WriteToFileIOException.
 */
fun InputStream.writeToOutputStream(out: OutputStream) {
    try {
        val buffer = ByteArray(4096)
        var n: Int
        // The also block stores the byte count in n before it is compared with -1.
        while (read(buffer).also { n = it } != -1) out.write(buffer, 0, n)
        out.flush()
    } catch (e: IOException) {
        e.printStackTrace()
        throw WriteToFileIOException("writeToOutputStream IOException ")
    } finally {
        out.close()
    }
}

inline fun loge(noinline message: () -> Any) {
    DI.logger.e(message)
}

inline fun logException(e: Throwable) {
    DI.logger.logException(e)
}

/**
 * Null or blank input gives an empty list; "a||b" gives "a", "" and "b".
 */
fun String?.splitToElements(separator: String = "|"): List<String> {
    return when (this) {
        null -> listOf()
        else -> {
            if (this.isBlank()) {
                listOf()
            } else {
                this.split(separator)
            }
        }
    }
}

fun List<String>.joinElements(separator: String = "|"): String {
    return this.joinToString(separator)
}

fun String?.splitToMutableElements(separator: String = "|"): MutableList<String> {
    return this.splitToElements(separator).toMutableList()
}

/**
 * A blank first element such as in "|b" gives null.
 */
fun String?.firstElementOrNull(separator: String = "|"): String? {
    return this.splitToElements(separator).firstOrNull()?.let {
        if (it.isBlank()) null else it
    }
}

/**
 * Null or blank text gives just toAppend; "a" with "x" gives "a|x".
 */
fun String?.addElement(toAppend: String, separator: String = "|"): String {
    return this?.let {
        if (it.isBlank()) it + toAppend
        else it + separator + toAppend
    } ?: toAppend
}

fun String?.removeElement(toRemove: String, separator: String = "|"): String {
    return if (this == null) "" else { //return empty string for null
        val array = this.split(separator).toMutableList()
        // Removes only the first match: "a|b|a" without "a" becomes "b|a".
        array.remove(toRemove)
        array.joinToString(separator)
    }

}

fun <T: Any> T?.toMaybe(): Maybe<T> {
    return if (this != null)  Maybe.just(this) else Maybe.empty()
}

fun Throwable.getStringStackTrace(): String {
    val sw = StringWriter()
    val pw = PrintWriter(sw, true)
    printStackTrace(pw)
    return sw.buffer.toString()
}

fun IndexedValue<*>.isFirst() = index == 0

fun <T> Iterable<T>.containsAtLeastOneOf(items: List<T>) =
        items.any { item -> this.contains(item) }

fun Long.isVeryLarge() = this > 8000000000000
