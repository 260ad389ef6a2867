/*
 * A platform-neutral zip writer that starts an entry and then writes its bytes.
 */
package org.welvitra.diary.core

interface KZipOutputStream {
    fun putNextEntry(zipEntry: KZipEntry)

    fun write(b: ByteArray, off: Int, len: Int)
}
