/*
 * Turns a stored tracking record into a display model and flattens display sections into text for
 * indexing. toUITrackingRecord resolves the tracker, loads units, fetches or creates the timeline
 * info, then builds the summary, sections, top medias and attachments. It returns null when no
 * tracker is found. The data class exposes these values through its getters, and allMedias adds
 * medias found inside fields. toPlainTextForIndexing walks the sections and calls
 * describeValueForIndexing for each field.
 */
package entity.support.ui

import entity.Organizer
import entity.Tracker
import entity.TrackingRecord
import entity.describeItems
import entity.toItem
import entity.support.Item
import entity.support.toItem
import entity.support.toUI
import entity.support.toUITrackingSections
import entity.support.UITrackingField
import entity.support.UITrackingSection
import entity.support.UIOnTimelineInfo
import entity.support.tracker.TrackingSection

import operation.timeline.GetOnTimelineInfoOfTimelineItem

import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getUnits
import org.welvitra.diary.core.extensionFunction.contains

import ui.UIAttachment
import ui.toUI

import utils.mapToStringJoinByComma

/**
 * A tracking record as shown: its timeline info, tracker, the description of its activated fields
 * (summary), its sections and medias.
 */
data class UITrackingRecord(
        override val entity: TrackingRecord,
        val timelineItem: UIOnTimelineInfo,
        val tracker: Tracker,
        val sectionsWithActivatedFields: String,
        val swatch: Swatch?,
        val UITrackingFields: List<UITrackingSection>,
        val medias: List<UIJIFile>,
        val textNote: String,
        val attachments: List<UIAttachment>
) : UIEntity<TrackingRecord>(entity, tracker.title), UITimelineItem {
    override val onTimelineInfo: UIOnTimelineInfo get() = timelineItem
    override val displayingTitle: String get() = tracker.title
    val summary: String get() = sectionsWithActivatedFields
    val sections: List<UITrackingSection> get() = UITrackingFields
    val topMedias: List<UIJIFile> get() = medias
    /**
     * Top medias come first, then field medias in section and field order, with duplicates kept.
     */
    val allMedias: List<UIJIFile> get() = medias + UITrackingFields.extractUIMedias()
}

suspend fun TrackingRecord.toUITrackingRecord(repositories: Repositories, parent: Tracker? = null, detailed: Boolean = true, withOrganizers: List<Item<Organizer>>? = null): UITrackingRecord? {
    // A given parent skips the repository lookup, and a missing tracker makes the whole conversion
    // return null.
    val tracker = parent ?: repositories.trackers.getItem(this.tracker) ?: return null
    val units = repositories.getUnits()
    // Passed organizers are merged with the tracker's own without duplicates, and the record's
    // creation time serves as the timeline date.
    val info = GetOnTimelineInfoOfTimelineItem(this.toItem(), repositories).runOrCreateNew(
            item = this,
            withOrganizers = ((withOrganizers ?: listOf()) + tracker.organizers).distinct(),
            dateTime = this.metaData.dateCreated
    ).toUI(repositories)
    val medias = this.topMedias.map { it.toItem(JIFileModel) }.toUIJIFiles(repositories)
    // The summary uses only activated fields, deduplicated within each section but not across
    // sections. The swatch falls back to the tracker's when the timeline info has none, and
    // attachments that convert to null are dropped.
    return UITrackingRecord(
            entity = this,
            timelineItem = info,
            tracker = tracker,
            sectionsWithActivatedFields = sections.flatMap { section -> section.fields.filter { it.activated }.distinct() }.describeItems(tracker, units),
            swatch = info.swatch ?: tracker.swatch,
            UITrackingFields = this.fields.toUITrackingSections(tracker.sections, units, repositories),
            medias = medias,
            textNote = textNote,
            attachments = attachments.mapNotNull { it.toUI(repositories) }
    )
}

/**
 * Collects the medias of every field of every section, in order.
 */
fun List<TrackingSection>.extractMedias() = flatMap { it.fields.flatMap { it.medias } }
fun List<UITrackingSection>.extractUIMedias() = flatMap { it.fields.flatMap { it.medias } }

fun List<UITrackingSection>.toPlainTextForIndexing(): String {
    // Sections with no activated field are skipped, but a kept section lists all its fields,
    // activated or not. For example, a section "Sleep" with quantity field "Hours" of value 7 in
    // unit hours/h gives "Sleep Hours 7 hours/h".
    return this.filter { section ->
        section.fields.contains { it.activated }
    }.mapToStringJoinByComma { section ->
        section.title + " " + section.fields.mapToStringJoinByComma {
            it.title + " " + with(it) {
                describeValueForIndexing()
            }
        }
    }
}

fun UITrackingField<*>.describeValueForIndexing(): String {
    return buildString {
        when (this@describeValueForIndexing) {
            is UITrackingField.Text -> {
                append(this@describeValueForIndexing.value)
            }
            is UITrackingField.Selection -> {
                append(this@describeValueForIndexing.value.title)
            }
            is UITrackingField.Quantity -> {
                append(this@describeValueForIndexing.value)
                append(" " + this@describeValueForIndexing.unit.name)
                append("/" + this@describeValueForIndexing.unit.briefName)
            }
            is UITrackingField.Medias -> {
                // Medias fields are indexed only by count, so three items give "3 photos".
                append("${this@describeValueForIndexing.value.size} photos")
            }
            is UITrackingField.Checkbox -> {
                append(this@describeValueForIndexing.value.toString())
            }
            is UITrackingField.Checklist -> {
                // Checked items whose id matches no option are dropped. Each match gives the
                // option title plus the intensity out of 5 when it is set, as in "Calm 4/5";
                // without an intensity the title is followed by a trailing space.
                append(this@describeValueForIndexing.value.mapNotNull {
                    val option = this@describeValueForIndexing.options.find { option -> option.id == it.id }
                    if (option != null) {
                        it to option
                    } else null
                }.mapToStringJoinByComma {
                    it.second.title + " ${it.first.intensity.let { intensity ->
                        if (intensity != null) "${intensity.value}/5" else ""
                    }}"
                })
            }
        }
        // Any field type with an additional note gets that note appended after a space.
        val note = additionalNote
        if (note != null) {
            append(" $note")
        }
    }
}
