/*
 * Writes zip data through a java.util.zip.ZipOutputStream.
 */
package org.welvitra.diary.core

import java.util.zip.ZipOutputStream

class KZipOutputStreamImpl(val zipOutputStream: ZipOutputStream) : KZipOutputStream {
    /**
     * Accepts only a KZipEntryImpl; any other KZipEntry fails the cast with ClassCastException.
     */
    override fun putNextEntry(zipEntry: KZipEntry) {
        zipOutputStream.putNextEntry((zipEntry as KZipEntryImpl).zipEntry)
    }

    override fun write(b: ByteArray, off: Int, len: Int) {
        zipOutputStream.write(b, off, len)
    }
}
