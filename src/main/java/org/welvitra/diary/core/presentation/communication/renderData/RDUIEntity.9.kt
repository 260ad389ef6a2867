package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.toItem
import entity.support.ui.UIComment
import entity.support.ui.UIEmbedding
import entity.support.ui.UIFeel
import entity.support.ui.UIHabit
import entity.support.ui.UIHabitRecord
import entity.support.ui.UINote
import entity.support.ui.UIReminder
import entity.support.ui.UITemplate
import entity.support.ui.UITodoSection
import entity.toItem

import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.core.extensionFunction.toMultilineDisplayText

import serializable.toSerializable

// Converters that turn UI note, template, reminder, feel, todo section,
// comment and habit entities into their render-data forms.
fun UINote.toRDUINote(): RDUINote = when (this) {
    is UINote.Text -> RDUINote.Text(
            entity.toRDItem(),
            entity.title,
            onTimelineInfo.toRD(),
            entity.metaData.dateCreated.toRD(),
            topMedias.map { it.toRDUIJIFile() },
            entity.swatch?.toRD(),
            entity.visibility == Visibility.HiddenFromMain,
            entity.pinned,
            entity.archived,
            organizers.map { it.toRD() },
            body.map { it.toRD() },
            displayText,
            attachments.map { it.toRD() }
    )
    is UINote.Collection -> RDUINote.Collection(
            entity.toRDItem(),
            entity.title,
            onTimelineInfo.toRD(),
            entity.metaData.dateCreated.toRD(),
            topMedias.map { it.toRDUIJIFile() },
            entity.swatch?.toRD(),
            entity.visibility == Visibility.HiddenFromMain,
            entity.pinned,
            entity.archived,
            organizers.map { it.toRD() },
            properties.map { it.toSerializable().stringify() },
            isCompletable,
            viewConfig.toSerializable().stringify(),
            activeItems.map { it.toRD() },
            titleWidth?.toRD()
    )
    is UINote.Outline -> RDUINote.Outline(
            entity.toRDItem(),
            entity.title,
            onTimelineInfo.toRD(),
            entity.metaData.dateCreated.toRD(),
            topMedias.map { it.toRDUIJIFile() },
            entity.swatch?.toRD(),
            entity.visibility == Visibility.HiddenFromMain,
            entity.pinned,
            entity.archived,
            organizers.map { it.toRD() },
            rootNodes.map { it.toRD() },
            isCompletable,
            viewSettings?.toRD(),
            progress?.toRD()
    )
}

/**
 * The entry body goes out three ways: the UI-side rendered blocks, then the entity's stored body
 * serialized one string per element, then the same stored body as multiline display text. The UI
 * title names the template; entity.entryTitle is the title for entries made from it.
 */
fun UITemplate.toRDUITemplate(): RDUITemplate = RDUITemplate(
        entity.toRDItem(),
        entriesCount,
        organizers.map { it.toRD() },
        title,
        entity.entryTitle,
        entryBody.map { it.toRD() },
        entity.entryBody.map { it.toSerializable().stringify() },
        entity.entryBody.toMultilineDisplayText()
)

/**
 * A null ofEntity gives null for both the embedding and its owning item. Otherwise the else branch
 * uses the embedded entity's own item.
 */
fun UIReminder.toRDUIReminder(): RDUIReminder = RDUIReminder(
        entity.toRDItem(),
        ofEntity?.toRD(),
        // The item the reminder belongs to: the collection for a collection item, the habit for a habit record
        when (ofEntity) {
            is UIEmbedding.CollectionItem -> (ofEntity as UIEmbedding.CollectionItem).entity.collection.toItem(NoteModel).toRD()
            is UIHabitRecord -> (ofEntity as UIHabitRecord).habit.toItem().toRD()
            else -> ofEntity?.entity?.toItem()?.toRD()
        },
        entity.reminderTime.toRD(),
        organizers.map { it.toRD() }
)

fun UIFeel.toRDUIFeel(): RDUIFeel = RDUIFeel(
        entity.toRDItem(),
        entity.title
)

fun UITodoSection.toRDUITodoSection(): RDUITodoSection = RDUITodoSection(
        entity.toRDItem(),
        todo.title,
        todo.toRDItem(),
        organizers.map { it.toRD() }
)

/**
 * A comment without mood and feels sends null.
 */
fun UIComment.toRDUIComment(): RDUIComment = RDUIComment(
        entity.toRDItem(),
        entity.text,
        timelineEntry,
        entity.metaData.dateCreated.toRD(),
        moodAndFeels?.toRD()
)

/**
 * The habit must have a swatch: a null swatch throws here. A missing percentage, attachments, unit
 * or goal passes through as null rather than a default, and percentage is sent as its 0–100
 * integer form.
 */
fun UIHabit.toRDUIHabit(): RDUIHabit = RDUIHabit(
        entity.toRDItem(),
        title,
        successSectionsCount,
        percentage?.base100Int,
        continuousSuccessCount,
        dayCompletionsGoal,
        swatch!!.toRD(),
        entity.isFinished,
        entity.isPausedToday,
        pauseRange?.toRD(),
        organizers.map { it.toRD() },
        autoAddExclusions.map { it.toRD() },
        state.toRD(),
        order,
        archived,
        attachments?.map { it.toRD() },
        viewConfigs.toRD(),
        description,
        unit?.toRD(),
        goal?.toRD()
)
