/*
 * A platform-neutral zip reader that walks entries, reads the current entry's bytes and closes
 * entries.
 */
package org.welvitra.diary.core

interface KZipInputStream {

    fun iterateThroughEntries(actionOnEntry: (KZipEntry) -> Unit)

    fun closeEntry()

    fun use(action: (KZipInputStream) -> Unit)

    fun read(b: ByteArray, off: Int, len: Int): Int
}
