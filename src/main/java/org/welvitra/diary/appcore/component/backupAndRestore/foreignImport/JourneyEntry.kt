/*
 * Converts one serialized Journey export entry into the app's ForeignEntry import model.
 * toForeignEntry parses the text into spans with JourneyTextParser and splits off a title when the
 * first line is marked as a heading. It then maps date, place, coordinates, tags and photo or
 * video files onto the result, resolving each media path through FileHelper.
 */
package org.welvitra.diary.appcore.component.backupAndRestore.foreignImport

import component.backupAndRestore.foreignImport.JourneyTextParser
import component.platform.FileHelper
import component.textBody.notus.NotusAttribute
import component.textBody.notus.NotusInsertOperation

import entity.support.FileType
import entity.support.isPhoto
import entity.support.isVideo

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.backupAndRestore.ForeignEntry
import org.welvitra.diary.core.component.backupAndRestore.ForeignEntryBodyItem
import org.welvitra.diary.core.component.backupAndRestore.ForeignEntryMedia
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.toDateTimeFromWithTzMillis

import utils.getExtension

@Serializable
data class JourneyEntry(
	val id: String,
	val text: String,
	val date_journal: Long, // millis with the time zone offset included
	val address: String? = null,
	val lat: Double? = null,
	val lon: Double? = null,
	val tags: List<String> = listOf(),
	val photos: List<String> = listOf()
){
	fun toForeignEntry(fileHelper: FileHelper): ForeignEntry {
		val spans = JourneyTextParser.parse(text)
		
		//first span must be a span with only text
		val title: String
		val body: List<NotusInsertOperation>
		// Needs more than two spans, so a lone heading line with no body keeps all spans as body
		// and an empty title.
		if (spans.size > 2) {
			val firstChild = spans[0]
			val secondChild = spans[1]
			// A title is taken only when the second span is a newline whose first attribute is a
			// Heading; both spans then leave the body. For example, spans ["Trip", "\n" with
			// Heading, "Day one"] give the title "Trip" and the body ["Day one"].
			if (
				secondChild.text == "\n"
				&& secondChild.attributes.firstOrNull() is NotusAttribute.Heading
			) {
				title = firstChild.text
				body = spans.drop(2)
			} else {
				title = ""
				body = spans
			}
		} else {
			title = ""
			body = spans
		}
		return ForeignEntry(
			sourceIdentification = IDENTIFICATION,
			id = id,
			title = title,
			body = listOf(ForeignEntryBodyItem.Text(body)),
			dateCreated = date_journal.toDateTimeFromWithTzMillis(),
			placeName = address?.takeIf { it.isNotBlank() },
			address = address?.takeIf { it.isNotBlank() },
			latitude = lat ?: 0.0,
			longitude = lon ?: 0.0,
			topMedias = photos.filter {
				it.getExtension().let(FileType::fromExtension).run {
					isPhoto() || isVideo()
				}
			}.map {
				ForeignEntryMedia(
					IdGenerator.newId(),
					fileHelper.getAssetFileUnchecked(it),
				)
			},
			tags = tags
		)
	}
	
	companion object {
		const val IDENTIFICATION = "Journey"
	}
}
