/*
 * Builds the storage and display forms of indexed entities. The index-to-data mapper copies an
 * index's fields one for one. The title helper joins a raw title, its normalized form and a label
 * for the entity's model. The merge helper joins nullable strings for normalization. The
 * note-snapshot property turns each snapshot variant into one line of plain text.
 */
package entity.entityData

import entity.EntityIndex
import entity.support.ui.UIEntity
import entity.support.ui.UINoteSnapshot
import entity.support.ui.asPlainText

import generated.Strings

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.SnapshotModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.extensionFunction.model

import utils.mapToStringJoinByComma
import utils.normalized

/**
 * Copies each index field into the data object under the same name, except the creation date,
 * which comes from the index's metaData and not from a top-level property.
 */
fun EntityIndex.toData(): EntityIndexData = EntityIndexData(
        dateCreated = metaData.dateCreated,
    entityId = entityId,
    entityModel = entityModel,
    parents = parents,
    subType = subType,
    subType2 = subType2,
    title = title,
    organizers = organizers,
    moodAndFeels = moodAndFeels,
    archived = archived,
    state = state,
    timelineRecord = timelineRecord,
    allText = allText,
    createdOn = createdOn,
    editedOn = editedOn,
    dateOnTimeline = dateOnTimeline,
    dateOnPlanner = dateOnPlanner,
    dateStarted = dateStarted,
    dateEnded = dateEnded,
    block = block,
    stickers = stickers,
    color = color,
    priority = priority,
        order = order,
    size = size

)

/**
 * Returns the raw title, " - ", the normalized title and then the model's label, so both spellings
 * of the title can be matched; for title "Foo" and null strings the result is "Foo - " plus
 * normalized "Foo" plus a space.
 */
internal fun UIEntity<*>.titleAndType(strings: Strings?): String {
    // A space is appended between the normalized title and the type label, so the two stay
    // apart.
    val string = buildString {
        // A null title adds nothing here or in the normalized copy, leaving only the separator and
        // the label.
        append(displayingTitle ?: "")
        append(" - ")
        displayingTitle?.let { append(it.normalized()) }
        append(" ")
        // With null strings no label is appended at all, so the text ends with the trailing space.
        with(strings) {
            if (this != null) append(
                            (when (entity.model()) {
                                // Each listed model picks its label from strings; any model not
                                // listed falls to the else branch and gets an empty label, which
                                // is still normalized and appended.
                                DayBlockInfoModel -> title_day_block
                                DayThemeInfoModel -> day_theme
                                FeelModel -> feeling
                                HabitModel -> habit
                                HabitRecordModel -> button_add_habit_record
                                NoteModel -> note
                                ActivityModel -> activity
                                AreaModel -> organizer_area_of_life
                                PersonModel -> person
                                PlaceModel -> place
                                ProjectModel -> organizer_project
                                LabelModel -> label
                                ScheduledItemModel -> feature_calendar_session
                                TaskModel -> task
                                TemplateModel -> template_
                                TimelineRecordModel -> entry
                                TrackerModel -> tracker
                                TrackingRecordModel -> tracking_record
                                GoalModel -> goal
                                SnapshotModel -> feature_snapshot
                                else -> ""
                            }).normalized()
            )
        }
    }

    // Nothing trims the result here, so its exact spacing is whatever the appends above produced.
    return string
}

/**
 * Drops null arguments and joins the rest, each followed by a space, before one normalization
 * pass; ("a", null, "b") becomes "a b " before normalized() runs, and no arguments give an empty
 * string.
 */
internal fun mergeAndNormalize(vararg string: String?): String {
    return string.filterNotNull().fold("") { acc, s ->
        "$acc$s "
    }.normalized()
}

/**
 * This when is an expression with no else branch, so it must cover every snapshot subtype;
 * collections, common texts and whiteboards give only their title. Outlines give the title
 * followed by each node's title, body and comment joined by mapToStringJoinByComma. A custom
 * private text adds its content after the title. A default private text gives its content only,
 * with no title.
 */
internal val UINoteSnapshot.asPlainText: String get() = when (this) {
    is UINoteSnapshot.Common.Collection -> title
    is UINoteSnapshot.Common.Outline -> "$title, " + nodes.mapToStringJoinByComma { "${it.title}, ${it.body.asPlainText()}, ${it.comment.asPlainText()}" }
    is UINoteSnapshot.Common.Text -> title
    is UINoteSnapshot.Common.Whiteboard -> title
    is UINoteSnapshot.Private.Outline -> "$title, " + nodes.mapToStringJoinByComma { "${it.title}, ${it.body.asPlainText()}, ${it.comment.asPlainText()}" }
    is UINoteSnapshot.Private.Text.Custom -> "$title, ${content.asPlainText()}"
    is UINoteSnapshot.Private.Text.Default -> content.asPlainText()
}
