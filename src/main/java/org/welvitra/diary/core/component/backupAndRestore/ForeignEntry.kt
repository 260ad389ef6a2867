/*
 * Holds one entry read from an outside import source and converts it into timeline record data.
 * Body blocks are turned into body items one by one through asBodyItem, and the entry's media can
 * be gathered from the top list and the body together.
 */
package org.welvitra.diary.core.component.backupAndRestore

import com.soywiz.klock.DateTime

import component.textBody.notus.NotusInsertOperation

import entity.Organizer
import entity.entityData.BodyItem
import entity.entityData.TimelineRecordData
import entity.support.Item
import entity.support.TimelineRecordStickers

import org.welvitra.diary.core.data.repository.IdGenerator

import value.TimelineVisibility

data class ForeignEntry(
        val sourceIdentification: String,
        val id: String,
        val title: String,
        val body: List<ForeignEntryBodyItem>,
        val dateCreated: DateTime,
        val placeName: String?,
        val address: String?,
        val latitude: Double,
        val longitude: Double,
        val topMedias: List<ForeignEntryMedia>,
        val tags: List<String>
) {

    /**
     * Top medias come first, then the media of each Medias block in body order; Text blocks add
     * nothing and duplicates are kept.
     */
    val allMedias: List<ForeignEntryMedia>
        get() {
            val bodyMedias = body.flatMap { if (it is ForeignEntryBodyItem.Medias) it.medias else emptyList() }
            return topMedias + bodyMedias
        }

    /**
     * Place name, address, coordinates and tags are not carried over; stickers, attachments and
     * visibility get empty or default values.
     */
    fun toEntryData(organizers: List<Item<Organizer>>): TimelineRecordData {
        val bodyItems = body.map { it.asBodyItem() }
        return TimelineRecordData(
                dateCreated = dateCreated,
                title = title,
                organizers = organizers,
                topMedias = topMedias.map { it.entityId },
                body = bodyItems.takeIf { it.isNotEmpty() } ?: listOf(BodyItem.Text.Notus(IdGenerator.newId(), listOf(NotusInsertOperation.lineBreak()))),
                stickers = TimelineRecordStickers.empty(),
                attachments = emptyList(),
                visibility = TimelineVisibility.defaultValue()
        )
    }
}
