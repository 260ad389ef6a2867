package org.welvitra.diary.core

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipInputStream
import org.welvitra.diary.core.component.DateTimeDate

/**
 * JVM forms of the file, stream and object helpers the shared code calls.
 */
fun File.length_(): Long = length()

fun File.getName_(): String = name

fun File.getPath_(): String = path

fun File.getExtension_(): String = extension_

fun File.getAbsolutePath_(): String = absolutePath

@JvmName("absolutePathOf")
fun getAbsolutePath_(file: File): String = file.absolutePath

fun File.exist_(): Boolean = exists()

/** Removes a folder together with its content. */
fun File.delete_(): Boolean = deleteRecursively()

fun File.listFiles_(): Array<File>? = listFiles()

fun File.readText_(): String = readText()

val File.outputStream: KOutputStream get() = KOutputStreamImpl(FileOutputStream(this))

/** Copies everything and closes the output; the input stays open. */
fun KInputStream.writeToOutputStream(outputStream: KOutputStream) =
    (this as KInputStreamImpl).inputStream.writeToOutputStream((outputStream as KOutputStreamImpl).outputStream)

fun File.toZipInputStream_(): KZipInputStream = KZipInputStreamImpl(ZipInputStream(FileInputStream(this)))

/** Writes the zip's current entry into this file, then closes the entry. */
fun File.writeFromZipInputStreamThenCloseZipEntry(zipInputStream: KZipInputStream) {
    FileOutputStream(this).use { output ->
        val buffer = ByteArray(4096)
        while (true) {
            val read = zipInputStream.read(buffer, 0, buffer.size)
            if (read == -1) break
            output.write(buffer, 0, read)
        }
    }
    zipInputStream.closeEntry()
}

/** Objects are shared between threads as they are on the JVM; nothing is frozen. */
fun <T> T.freeze_(): T = this

val Any.isFrozen_: Boolean get() = false

fun daysCountTo(from: DateTimeDate, to: DateTimeDate): Int = from.daysCountTo(to)

/** Calendar days from today to this date: positive ahead, negative past, 0 today. */
fun DateTimeDate.daysCountFromToday(): Int = DateTimeDate().daysCountTo(this)

@JvmName("daysCountFromTodayOf")
fun daysCountFromToday(date: DateTimeDate): Int = date.daysCountFromToday()

infix fun com.soywiz.klock.DateTime.isBefore_(other: com.soywiz.klock.DateTime): Boolean = this < other
