/*
 * Android-side implementations of platform helpers: time and thread queries, Joda-Time ISO
 * formatting and parsing, stream copying, stack-trace text, File property aliases, and logging
 * routed through DI.logger. Each function stands alone and no state is shared between them, so
 * they can be called in any order.
 */
package org.welvitra.diary.core

import component.RuntimeEnvironment

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.StringWriter

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.extensionFunction.loge
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

fun getRuntimeEnvironment(): RuntimeEnvironment {
    return RuntimeEnvironment.Android
}

fun currentTime(): Long = System.currentTimeMillis()

fun currentThreadName(): String = Thread.currentThread().name

fun DateTime.formatISO(): String = toString(ISODateTimeFormat.dateTime())

fun parseDateTime(stringISO: String): DateTime = DateTime.parse(stringISO)

@Throws(IOException::class)
fun InputStream.writeToOutputStream(outputStream: OutputStream) {

    // Copies in 4096-byte chunks until read returns -1, then flushes; the output stream is closed
    // in every case, so callers must not reuse it, while the input stream is left open.
    try {
        val buffer = ByteArray(4096)
        var bytesRead: Int
        while (true) {
            bytesRead = read(buffer)
            if (bytesRead == -1) break

            outputStream.write(buffer, 0, bytesRead)
        }
        outputStream.flush()
    } catch (e: IOException) {
        e.printStackTrace()
        throw IOException("writeToOutputStream IOException ")
    } finally {
        outputStream.close()
    }

}

fun Throwable.getStringStackTrace(): String {
    val writer = StringWriter()
    // The PrintWriter writes the trace into the StringWriter, whose buffer then becomes the
    // returned text.
    this.printStackTrace(PrintWriter(writer, true))
    return writer.buffer.toString()
}

val File.absolutePath_: String
    get() = this.absolutePath

val File.path_: String
    get() = path

val File.name_: String
    get() = name

fun setUnhandledExceptionHook_() {
    loge {"do nothing setUnhandledExceptionHook_: "}
}

fun isMainThread(): Boolean {
    val name = Thread.currentThread().name
    // Matches the JavaFX thread name or any name containing "main" in any case, so a thread named
    // "domain-worker" also counts as main.
    return name.contains("JavaFX Application Thread") || name.contains("main", true)
}

fun logMessage(message: () -> String) {
    DI.logger.e(message)
}

fun logException_(e: Throwable) {
    DI.logger.logException(e)
}

fun getMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

fun Throwable.describe(): String {
    return this.getStringStackTrace()
}

fun Any.describeObject(): String {
    return this.toString()
}

fun platformName(): String = "Android"

fun testAndroid() {
}
