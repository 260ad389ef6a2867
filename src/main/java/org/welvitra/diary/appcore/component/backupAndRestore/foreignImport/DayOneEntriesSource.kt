/*
 * Reads every entries JSON file that the provider supplies and parses each file as an object with
 * an "entries" array. Each element of that array is turned into a ForeignEntry through the
 * DayOneEntry serializer. The file name without its extension becomes the category of every entry
 * in that file, and each entry gets a tag built from sourceName. cleanUp only passes the call to
 * the provider, which owns the files.
 */
package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.backupAndRestore.EntriesJsonsAndPhotosAndXmlProvider
import org.welvitra.diary.core.component.backupAndRestore.EntriesSource
import org.welvitra.diary.core.component.backupAndRestore.ForeignEntry
import org.welvitra.diary.core.nameWithoutExtension_
import org.welvitra.diary.core.readText_

class DayOneEntriesSource constructor(val provider: EntriesJsonsAndPhotosAndXmlProvider) : EntriesSource {
    override fun getEntriesData(): List<ForeignEntry> {
        return provider.getEntriesJsonFiles().flatMap { jsonFile ->
            val json = JSON.parse(JsonObject.serializer(), jsonFile.readText_())
            // getValue throws when a file has no "entries" key, and nothing here catches it, so
            // one such file stops the whole read.
            json.getValue("entries").jsonArray.map { jsonElement ->
                    convert(jsonFile.nameWithoutExtension_(), jsonElement, "$sourceName import")
                }
            }
    }

    override fun cleanUp() {
        provider.cleanUp()
    }

    override val sourceName: String = "Day One"

    private fun convert(category: String, entryJson: JsonElement, withTag: String): ForeignEntry {
        return JSON.parse(DayOneEntry.serializer(), entryJson.toString()).toForeignEntry(provider, category, withTag)
    }

    // Removes the first markdown image up to the end of its line, or up to its closing parenthesis
    private fun removePhotosFromText(text: String): String {
        val startIndex = text.indexOf("![]")
        val endIndex = text.indexOf("\n", text.indexOf("![]")).takeIf { it >= 0 } ?: (text.indexOf(")", text.indexOf("![]")) + 1)
        return text.removeRange(startIndex, endIndex)
    }
}
