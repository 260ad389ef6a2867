/*
 * Supplies the Android and JVM versions of the platform hooks that shared code calls: the platform
 * name and runtime kind, a clock that honours frozenNowMillis, Joda ISO date formatting and
 * parsing, stream copying, stack-trace text, file name accessors, a main-thread check, logging
 * through DI.logger and the main coroutine dispatcher. Some hooks, such as the unhandled-exception
 * hook and testAndroid, do nothing beyond logging or returning.
 */
package common

import component.RuntimeEnvironment
import component.architecture.ErrorResultInterface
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

fun platformName(): String {
    return "Android"
}
fun getRuntimeEnvironment(): RuntimeEnvironment {
    return RuntimeEnvironment.Android
}
/**
 * Returns frozenNowMillis when it is set, otherwise the system clock in epoch milliseconds.
 */
fun currentTime() = frozenNowMillis ?: System.currentTimeMillis()

fun currentThreadName(): String = Thread.currentThread().name

/**
 * Uses Joda's full ISO pattern: date, time with milliseconds, and zone offset.
 */
fun DateTime.formatISO(): String = toString(ISODateTimeFormat.dateTime())

fun parseDateTime(stringISO: String): DateTime = DateTime.parse(stringISO)

/**
 * Copies in 4096-byte chunks until read returns -1. The output stream is flushed after a full copy
 * and closed in any case; the input stream is left open for the caller.
 */
fun InputStream.writeToOutputStream(outputStream: OutputStream) {
    try {
        val buffer = ByteArray(4096)
        var read: Int
        while (read(buffer).also { read = it } != -1) {
            outputStream.write(buffer, 0, read)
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
    val stringWriter = StringWriter()
    // The PrintWriter flushes automatically, so the whole trace is in the StringWriter before the
    // buffer is read.
    this.printStackTrace(PrintWriter(stringWriter, true))
    return stringWriter.buffer.toString()
}

fun File.getAbsolutePath_(): String {
    return absolutePath
}

fun File.getPath_(): String {
    return path
}

fun File.getName_(): String {
    return name
}

fun setUnhandledExceptionHook_() {
    // Only writes a log line; no handler is installed.
    loge { "do nothing setUnhandledExceptionHook_: " }
}

/**
 * Matches by thread name, so "main" and "MAIN-loop" both count, while "DefaultDispatcher-worker-1"
 * does not.
 */
fun isMainThread() = Thread.currentThread().name.let { it.contains("JavaFX Application Thread") || it.contains("main", ignoreCase = true) }

fun logMessage(message: () -> String?) {
    // Logs at error level; if the lambda returns null, the text "null" is logged.
    DI.logger.e { message().toString() }
}

fun logException_(e: Throwable) {
    DI.logger.logException(e)
}

fun getMainDispatcher(): CoroutineDispatcher {
    return Dispatchers.Main
}

fun Throwable.describe(): String {
    return getStringStackTrace()
}

fun testAndroid() {
}

/**
 * An ErrorResultInterface becomes its class name, the error's class name and message, and the
 * first 500 characters of the error's stack trace; anything else uses toString.
 */
fun Any.describeObject(): String {
    return when (this) {
        is ErrorResultInterface -> {
            "${this::class.simpleName}: ${error::class.simpleName}: ${error.message}\n${error.getStringStackTrace().take(500)}"
        }
        else -> toString()
    }
}
