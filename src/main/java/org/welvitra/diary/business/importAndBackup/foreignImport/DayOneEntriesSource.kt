/*
 * Reads Day One journal JSON exports from the provider and turns each entry into a ForeignEntry.
 * getEntriesData parses every JSON file, pairs each entry with its file's name (without extension)
 * as the journal name, and passes each pair to parseEntry. parseEntry resolves photo files, tags
 * and location, builds the creation time, strips image links, and splits the text into a title and
 * a body. cleanUp only delegates to the provider.
 */
package org.welvitra.diary.business.importAndBackup.foreignImport

import android.content.Context
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.welvitra.diary.utils.extensionFunction.getBackupPhotosFolder
import org.welvitra.diary.utils.extensionFunction.isPhotoFileName
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import timber.log.Timber
import java.io.File
import java.io.FileReader

class DayOneEntriesSource(val context: Context, val provider: EntriesJsonsAndPhotosAndXmlProvider) : EntriesSource {
    override val sourceName: String
        get() = "Day One"

    override fun getEntriesData(): Iterable<ForeignEntry> {
        val parser = JsonParser()
        val jsonFiles = provider.getEntriesJsonFiles()
        // Both lists come from the same jsonFiles, so zip pairs each parsed object with its own
        // file name by index.
        val journalToJsonObjectZip = jsonFiles.map { FileReader(it).use { reader -> parser.parse(reader) } as JsonObject }.zip(jsonFiles.map{it.nameWithoutExtension})
        // generateSequence is endless, so zip stops at the length of the entries array and gives
        // every entry the journal name. A file without "entries" throws here.
        val jsonObjectsZip = journalToJsonObjectZip.flatMap { (jsonObject, journal) ->
            jsonObject.get("entries").asJsonArray.map { it as JsonObject }.zip(generateSequence { journal }.asIterable())
        }
        return jsonObjectsZip.map { (jsonObject, journal) -> parseEntry(journal, jsonObject) }
    }

    override fun cleanUp() {
        provider.cleanUp()
    }

    // Converts one Day One entry object (creationDate, uuid, location, text, photos, tags) into a ForeignEntry.
    private fun parseEntry(name: String, jsonObject: JsonObject): ForeignEntry {
        // Each photo name is md5 + "." + type, for example "abc.jpeg". Names that isPhotoFileName
        // rejects are dropped, and the rest point into the backup photos folder.
        val photos = jsonObject.get("photos")?.let {
            val photosJsonArray = it.asJsonArray
            photosJsonArray.map { it as JsonObject }
                    .map { "${it.get("md5").asString}.${it.get("type").asString}" }
                    .filter { isPhotoFileName(it) }
                    .map { File(context.getBackupPhotosFolder(), it) }
        } ?: emptyList()
        val tags = jsonObject.get("tags")?.asJsonArray?.map { it.asString } ?: emptyList()

        var place: String? = null
        var address: String? = null
        var latitude = 0.0
        var longitude = 0.0
        jsonObject.get("location")?.let {
            val jsonObject = it.asJsonObject
            // Place falls back to address, and address falls back to place. Coordinates stay 0.0
            // when missing or when there is no location.
            place = jsonObject.get("placeName")?.asString ?: jsonObject.get("address")?.asString
            address = jsonObject.get("address")?.asString ?: place
            latitude = jsonObject.get("latitude")?.asDouble ?: 0.0
            longitude = jsonObject.get("longitude")?.asDouble ?: 0.0

        }

        val creationDateString = jsonObject.get("creationDate").asString
        // This expects a string like "2016-05-04T10:20:30Z", giving date "2016-05-04" and time
        // "10:20:30". A trailing "Z" makes the DateTime use UTC; otherwise it uses the default
        // zone.
        val createDateTimeString = creationDateString.substring(0, 10)
        // The string must be at least 19 characters long, or substring throws.
        val createTimeTimeString = creationDateString.substring(11, 19)
        val date = DateTime(
                createDateTimeString.split("-").map { it.toInt() }[0],
                createDateTimeString.split("-").map { it.toInt() }[1],
                createDateTimeString.split("-").map { it.toInt() }[2],
                createTimeTimeString.split(":").map { it.toInt() }[0],
                createTimeTimeString.split(":").map { it.toInt() }[1],
                createTimeTimeString.split(":").map { it.toInt() }[2],
                if (creationDateString.endsWith("Z")) DateTimeZone.UTC else DateTimeZone.getDefault())

        var text = jsonObject.get("text")?.asString ?: ""
        Timber.e("original text = $text")
        // Each pass removes only the first link, so the loop runs until no "![]" is left.
        while (text.contains("![]")) {
            text = removeImageLink(text)
        }
        Timber.e("convert text = $text")
        // The title ends at the first newline, or at an earlier "." found past index 1. For "Hi
        // there. More\nX", the newline is at 14 and the "." at 8, so i is 8, the title is "Hi
        // there" and the body is " More\nX".
        var i = text.indexOf("\n").let { if (it == -1) text.length else it }
        if (text.indexOf(".") > 1) {
            i = Math.min(i, text.indexOf("."))
        }
        // A leading "#" drops the first two characters, so "# Trip" becomes "Trip". Math.min keeps
        // the start from passing i.
        val title = if (text.startsWith("#")) {
            text.substring(Math.min(2, i), i)
        } else {
            text.substring(0, i)
        }
        // The character at i (a newline or period) belongs to neither part.
        val entryText = if (text.length > i + 1) {
            text.substring(i + 1)
        } else {
            ""
        }
        Timber.e("convert final title = $title")
        Timber.e("convert final text = $entryText")
        return ForeignEntry("DayOne", jsonObject.get("uuid").asString,
                title, entryText, date.millis,
                place, address, latitude, longitude, photos, tags, name)
    }

    private fun removeImageLink(s: String): String {
        val start = s.indexOf("![]")
        // The link is cut up to the next newline, keeping the newline. With no newline, it is cut
        // through the first ")", or to the end when there is no ")".
        val endIndex = s.indexOf("\n", s.indexOf("![]")).let { if (it < 0) s.indexOf(")", s.indexOf("![]")).let { c -> if (c < 0) s.length else c + 1 } else it }
        return s.removeRange(start, endIndex)
    }
}
