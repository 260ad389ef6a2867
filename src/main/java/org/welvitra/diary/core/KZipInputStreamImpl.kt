/*
 * Delegates every KZipInputStream operation to one java.util.zip.ZipInputStream, so all calls
 * share its position in the archive.
 */
package org.welvitra.diary.core

import java.util.zip.ZipInputStream

class KZipInputStreamImpl(val zipInputStream: ZipInputStream
) : KZipInputStream {

    /**
     * Calls nextEntry until it returns null. The callback must read an entry's data before
     * returning, because the next nextEntry call moves past it.
     */
    override fun iterateThroughEntries(actionOnEntry: (KZipEntry) -> Unit) {
        var zipEntry = zipInputStream.nextEntry
        while (zipEntry != null) {
            actionOnEntry(KZipEntryImpl(zipEntry))
            zipEntry = zipInputStream.nextEntry
        }
    }


    override fun closeEntry() {
        zipInputStream.closeEntry()
    }

    /**
     * Kotlin's use closes the underlying stream after the action, even if the action throws. The
     * action receives this wrapper.
     */
    override fun use(action: (KZipInputStream) -> Unit) {
        zipInputStream.use {
            action(this)
        }
    }

    /**
     * Reads only from the current entry and returns -1 at the end of that entry.
     */
    override fun read(b: ByteArray, off: Int, len: Int): Int {

        return zipInputStream.read(b, off, len)
    }

}
