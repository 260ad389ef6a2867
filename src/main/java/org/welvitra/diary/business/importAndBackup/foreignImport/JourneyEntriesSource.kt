/*
 * Turns each entry JSON file from the provider into a ForeignEntry tagged as coming from Journey.
 * The entry text is split into a title and a body, and photo names are resolved to files in the
 * backup photos folder. Missing photo or tag arrays become empty lists. cleanUp hands off to the
 * provider.
 */
package org.welvitra.diary.business.importAndBackup.foreignImport

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.welvitra.diary.utils.extensionFunction.getBackupPhotosFolder
import org.welvitra.diary.utils.extensionFunction.isPhotoFileName
import timber.log.Timber
import java.io.File
import java.io.FileReader

class JourneyEntriesSource(
    val context: Context,
    val provider: EntriesJsonsAndPhotosAndXmlProvider
) : EntriesSource {

    companion object {
        const val IDENTIFICATION = "Journey"
        const val fileName = "journey.zip"
        const val ID_FIELD = "id"
        const val DATE_FIELD = "date_journal"
        const val TEXT_FIELD = "text"
        const val TAGS_FIELD = "tags"
        const val PHOTOS_FIELD = "photos"
        const val LAT_FIELD = "lat"
        const val LON_FIELD = "lon"
    }

    override fun cleanUp() {
        provider.cleanUp()
    }

    override val sourceName = IDENTIFICATION


    override fun getEntriesData(): Iterable<ForeignEntry> {
        val parser = JsonParser()
        // map is eager, so every file is parsed before this returns, and an exception from any one
        // file ends the whole call.
        return provider.getEntriesJsonFiles().map { file ->
            parseEntryFile(file, parser)
        }


    }



    private fun parseEntryFile(file: File, parser: JsonParser): ForeignEntry {

        Timber.e("convert file: ${file.absolutePath}")
        // The cast throws if the JSON root is not an object.
        val jsonObject = FileReader(file).use { parser.parse(it) } as JsonObject
        // Names rejected by isPhotoFileName are dropped. The rest become File paths in the backup
        // photos folder, and whether those files exist is not checked.
        val photos = jsonObject.get(PHOTOS_FIELD)?.asJsonArray?.map {
            it.asString
        }?.filter {
            isPhotoFileName(it)
        }?.map {
            File(context.getBackupPhotosFolder(), it)
        } ?: emptyList()
        val tags = jsonObject.get(TAGS_FIELD)?.asJsonArray?.map {
            it.asString
        } ?: emptyList()
        val originText = jsonObject.get(TEXT_FIELD).asString
        Timber.e("convert text = $originText")
        // The title ends at the first newline, or at an earlier dot. For example, "Trip.
        // Went\nout" has its newline at 10 and its dot at 4, so count is 4 and the title is
        // "Trip".
        var count = originText.indexOf("\n").takeIf { it != -1 } ?: originText.length
        val dotCount = originText.indexOf(".")
        // A dot at index 0 or 1 is ignored.
        if (dotCount > 1) {
            count = minOf(count, dotCount)
        }
        val title: String
        val text: String

        if (originText.startsWith("#")) { //#text/t left in title => 2
            // For "# Day\nx", count is 5 and the title is "Day". minOf keeps the start from
            // passing count when count is below 2.
            title = originText.substring(minOf(2, count), count)
        } else {
            title = originText.substring(0, count)
        }
        // The character at count, a newline or a dot, is skipped. In "Trip. Went\nout" the text
        // becomes " Went\nout", and it is empty when nothing follows.
        text = if (originText.length > count + 1) {
            originText.substring(count + 1)
        } else {
            ""
        }
        Timber.e("convert final title = $title")
        Timber.e("convert final text = $text")

        return ForeignEntry(
            sourceIdentification = IDENTIFICATION,
            id = jsonObject.get(ID_FIELD).asString,
            dateCreated = jsonObject.get(DATE_FIELD).asLong,
            title = title,
            text = text,
            placeName = jsonObject.get("address").asString,
            address = jsonObject.get("address").asString,
            latitude = jsonObject.get(LAT_FIELD).asDouble,
            longitude = jsonObject.get(LON_FIELD).asDouble,
            photos = photos,
            tags = tags
        )
    }

}
