/*
 * Wraps a java.util.zip.ZipEntry; the name constructor creates a fresh entry, as needed for
 * writing.
 */
package org.welvitra.diary.core

import java.util.zip.ZipEntry

class KZipEntryImpl(val zipEntry: ZipEntry) : KZipEntry {

    constructor(name: String): this(ZipEntry(name))

    override val name: String
        get() = zipEntry.name
}
