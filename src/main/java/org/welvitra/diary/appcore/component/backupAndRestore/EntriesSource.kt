/*
 * Contract for a source of entries to import: it yields ForeignEntry items, gives its name, and
 * releases resources in cleanUp.
 */
package org.welvitra.diary.appcore.component.backupAndRestore

import java.io.IOException
import javax.xml.parsers.ParserConfigurationException
import org.xml.sax.SAXException

interface EntriesSource {
    @get:Throws(IOException::class, ParserConfigurationException::class, SAXException::class)
    val entriesData: Iterable<ForeignEntry>
    val sourceName: String
    fun cleanUp()
}
