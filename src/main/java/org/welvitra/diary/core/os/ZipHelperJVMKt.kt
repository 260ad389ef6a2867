/*
 * Holds the buffer size used for zip copying and an extension that visits each entry of a
 * ZipInputStream in turn.
 */
@file:JvmName("ZipHelperJVMKt")

package org.welvitra.diary.core.os

import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

internal const val ZIP_BUFFER_SIZE = 1024

@Throws(IOException::class)
inline fun ZipInputStream.iterateThroughEntries(actionOnEntry: (entry: ZipEntry) -> Unit) {
    while (true) {
        // nextEntry returns null after the last entry, which ends the loop.
        val entry = nextEntry ?: break
        actionOnEntry(entry)
    }
}
