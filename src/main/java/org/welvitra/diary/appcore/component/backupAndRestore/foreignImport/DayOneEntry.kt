/*
 * Converts one Day One export entry, read from JSON, into a ForeignEntry for import.
 * toForeignEntry reads the creation date and applies the entry's time zone offset. It then
 * collects valid photo and video files as assets, and builds the body from the rich text when that
 * parses, or else from the plain text with its first inline photo cut out. A leading heading line
 * becomes the title, and the journal name is added to the tags.
 */
package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz

import component.platform.FileHelper
import component.textBody.notus.NotusAttribute

import entity.support.FileType
import entity.support.isPhoto
import entity.support.isVideo

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON_FOREIGN_IMPORT
import org.welvitra.diary.core.component.backupAndRestore.ForeignEntry
import org.welvitra.diary.core.component.backupAndRestore.ForeignEntryBodyItem
import org.welvitra.diary.core.component.backupAndRestore.ForeignEntryMedia
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toDateTimeOfSameComponents

import utils.NotusUtils
import utils.Utils
import utils.concatLists

/**
 * Every field has a default except uuid and creationDate, so an entry missing either of those
 * fails to deserialize.
 */
@Serializable
data class DayOneEntry(
    val uuid : String,
    val text : String = "",
    val richText : String? = null,
    val editingTime : Double = 0.0,
    val starred : Boolean = false,
    val modifiedDate : String? = null,
    val creationDate : String,
    val creationDeviceType : String = "N/A",
    val creationDeviceModel : String = "N/A",
    val creationOSName : String = "N/A",
    val creationOSVersion : String = "N/A",
    val creationDevice : String = "N/A",
    val duration : Double = 0.0,
    val timeZone : String = "N/A",
    val tags : List<String> = listOf(),
    val isAllDay : Boolean = false,
    val location: DayOneLocation? = null,
    val photos : List<DayOnePhoto> = listOf(),
    val videos : List<DayOneVideo> = listOf()
) {
    companion object {
        /**
         * Source label passed as the first argument of every ForeignEntry built here.
         */
        const val IDENTIFICATION = "Day One"
    }

    /**
     * Returns null both when richText is absent and when it fails to parse, so toForeignEntry
     * falls back to plain text in either case; a parse failure is logged with the uuid.
     */
    internal fun getRichTextObject(): DayOneRichText? {
        return richText?.let {
            try {
                JSON_FOREIGN_IMPORT.parse(DayOneRichText.serializer(), it)
            } catch (e: Throwable) {
                loge { "DayOneEntry $uuid: failed to parse richText, falling back to plain text: ${e.message}" }
                null
            }
        }
    }

    fun toForeignEntry(fileHelper: FileHelper, journal: String): ForeignEntry {
        // creationDate is read by fixed positions, e.g. "2020-03-05T14:07:22Z" gives 2020, 3, 5
        // and 14, 7, 22; the seconds are parsed but not passed to DateTime, and a shorter or
        // non-numeric string throws.
        val year = creationDate.substring(0, 10).split("-").map { it.toInt() }
        val timeAll = creationDate.substring(11, 19)
        val time = timeAll.split(":").map { it.toInt() }
        val dateTime = DateTime(year[0], year[1], year[2], time[0], time[1])
        // When getTimezoneValue returns null, the device's current local offset is used instead of
        // the entry's zone.
        val timeOffset = Utils.getTimezoneValue(timeZone) ?: DateTimeTz.nowLocal().offset.time
        val newDateTime = dateTime.toOffset(timeOffset).toDateTimeOfSameComponents()

        // Short-circuit order matters: the !! on type and fileName run only after isValid
        // passes. isPlainFileName lets only bare names reach getAssetFileUnchecked. Photos come
        // before videos.
        val medias = (photos.filter { it.isValid && FileType.fromExtension(it.type!!).isPhoto() && isPlainFileName(it.fileName!!) }
            .map { ForeignEntryMedia(it.identifier, fileHelper.getAssetFileUnchecked(it.fileName!!)) } +
                videos.filter { it.isValid && FileType.fromExtension(it.type!!).isVideo() && isPlainFileName(it.fileName!!) }
                    .map { ForeignEntryMedia(it.identifier, fileHelper.getAssetFileUnchecked(it.fileName!!)) })

        var body = getRichTextObject()?.toBody(medias) ?: run {
            // Fall back to the plain text, with inline photo markdown removed
            val textContent = if (!text.contains("![]")) text else null
            // Text without "![]" is used unchanged; otherwise only the first photo reference is
            // removed before the markdown is converted.
            val plainText =
                textContent ?: removePhotosFromText(text)
            listOf(ForeignEntryBodyItem.Text(NotusUtils.documentFromMarkdown(plainText)))
        }

        var title = ""

        // A leading heading line becomes the title and is removed from the body
        if (body.isNotEmpty() && body.first().let { it is ForeignEntryBodyItem.Text && it.text.size >= 2 }) {
            val firstTextBodyItem = body.first() as ForeignEntryBodyItem.Text
            val firstTextOperation = firstTextBodyItem.text[0]
            val secondTextOperation = firstTextBodyItem.text[1]
            if (secondTextOperation.text == "\n") {
                // Only the first attribute of that line break is checked for a heading.
                if (secondTextOperation.attributes.firstOrNull()?.let { it is NotusAttribute.Heading } == true) {
                    title = firstTextOperation.text
                    // Dropping two operations removes the heading text and its line break, while
                    // the later body items stay in order.
                    val newTextBodyItem = firstTextBodyItem.copy(text = firstTextBodyItem.text.drop(2))
                    body = concatLists(listOf(newTextBodyItem), body.drop(1))
                }
            }
        }
        // Place name and address each fall back to the other, and a missing location gives
        // coordinates 0.0, 0.0.
        return ForeignEntry(
            IDENTIFICATION,
            uuid,
            title,
            body,
            newDateTime,
            location?.placeName ?: location?.address,
            location?.address ?: location?.placeName,
            location?.latitude ?: 0.0,
            location?.longitude ?: 0.0,
            listOf(),
            tags + listOf(journal)
        )
    }

    /**
     * Rejects empty names, dot entries, path separators and NUL, so "../x.jpg" or "a/b.jpg" is
     * left out of the media.
     */
    private fun isPlainFileName(name: String): Boolean {
        return name.isNotEmpty() && name != "." && name != ".." &&
                !name.contains('/') && !name.contains('\\') && !name.contains('\u0000')
    }

    /**
     * Called only when text contains "![]". The cut runs up to the next newline, which is kept.
     * Without one it runs through the next ")": "a ![](x.jpg) b" becomes "a  b", or to the end.
     */
    private fun removePhotosFromText(text: String): String {
        val start = text.indexOf("![]")
        var end = text.indexOf("\n", text.indexOf("![]"))
        // With no newline after the marker, the cut ends just past the next ")", or at the end of
        // the text if there is none.
        if (end < 0) end = text.indexOf(")", text.indexOf("![]")).let { if (it < 0) text.length else it + 1 }
        return text.removeRange(start, end)
    }
}
