/*
 * Turns each entries JSON file from the provider into one ForeignEntry by parsing it with the
 * JourneyEntry serializer and tagging it with an import tag built from sourceName. If a file fails
 * to be read, parsed or converted, it is logged and skipped and the import goes on, so the result
 * can hold fewer entries than there are files. cleanUp passes the call to the provider, which owns
 * the files.
 */
package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

import java.io.File
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.backupAndRestore.EntriesJsonsAndPhotosAndXmlProvider
import org.welvitra.diary.core.component.backupAndRestore.EntriesSource
import org.welvitra.diary.core.component.backupAndRestore.ForeignEntry
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.readText_

class JourneyEntriesSource constructor(val provider: EntriesJsonsAndPhotosAndXmlProvider) : EntriesSource {
    override fun getEntriesData(): List<ForeignEntry> {
        return provider.getEntriesJsonFiles().mapNotNull { jsonFile ->
            convert(jsonFile)
        }
    }

    override fun cleanUp() {
        provider.cleanUp()
    }

    override val sourceName: String = "Journey"

    private fun convert(jsonFile: File): ForeignEntry? {
        return try {
            JSON.parse(JourneyEntry.serializer(), jsonFile.readText_()).toForeignEntry(provider, "$sourceName import")
        } catch (e: Exception) {
            // Logs the whole raw file text (or its path if it cannot be read), then reports the
            // failure with only the exception's message.
            loge { "JourneyEntriesSource convert: ${runCatching { jsonFile.readText_() }.getOrElse { jsonFile.path }}" }
            logException(IllegalArgumentException("JourneyEntriesSource convert \nException: $e"))
            // Returning null lets mapNotNull in getEntriesData drop this file.
            null
        }
    }
}
