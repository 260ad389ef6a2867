package presentation.communication.renderData

import entity.Template
import entity.support.ui.UIComment
import entity.support.ui.UIEmbedding
import entity.support.ui.UIFeel
import entity.support.ui.UIHabitRecord
import entity.support.ui.UINote
import entity.support.ui.UIReminder
import entity.support.ui.UITemplate
import entity.support.ui.UITodoSection
import entity.toItem
import entity.support.toItem
import entity.type
import kotlinx.serialization.builtins.ListSerializer
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.Visibility
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toMultilineDisplayText
import serializable.WhiteboardTemplateElementSerializable
import serializable.toSerializable

// Render-data conversions for UI notes, templates, reminders, feels, todo sections and comments.

fun UINote.toRDUINote(): RDUINote = when (val note = this) {
    is UINote.Text -> {
        // hiddenFromHome is true only for Visibility.HiddenFromMain, and every other visibility
        // counts as shown. This mapping repeats in each note branch and must stay in step.
        RDUINote.Text(
            entity = note.entity.toRDItem(),
            entityTitle = note.entity.title,
            body = note.body.map { it.toRD() },
            displayText = note.displayText,
            dateCreated = note.entity.metaData.dateCreated.toRD(),
            topMedia = note.topMedias.map { it.toRDUIJIFile() },
            onTimelineInfo = note.onTimelineInfo.toRD(),
            swatch = note.entity.swatch?.toRD(),
            pinned = note.entity.pinned,
            hiddenFromHome = note.entity.visibility == Visibility.HiddenFromMain,
            archived = note.entity.archived,
            attachments = note.attachments.map { it.toRD() },
            organizers = note.organizers.map { it.toRD() },
        )
    }
    is UINote.Collection -> {
        // Properties and the view config cross as JSON strings, one per property, so the receiver
        // must parse them.
        RDUINote.Collection(
            entity = note.entity.toRDItem(),
            entityTitle = note.entity.title,
            dateCreated = note.entity.metaData.dateCreated.toRD(),
            topMedia = note.topMedias.map { it.toRDUIJIFile() },
            onTimelineInfo = note.onTimelineInfo.toRD(),
            swatch = note.entity.swatch?.toRD(),
            pinned = note.entity.pinned,
            hiddenFromHome = note.entity.visibility == Visibility.HiddenFromMain,
            archived = note.entity.archived,
            properties = note.properties.map { it.toSerializable().stringify() },
            isCompletable = note.isCompletable,
            viewConfigString = note.viewConfig.toSerializable().stringify(),
            activeItems = note.activeItems.map { it.toRD() },
            titleWidth = note.titleWidth?.toRD(),
            organizers = note.organizers.map { it.toRD() },
        )

    }
    is UINote.Outline -> {
        // percentage and settings are null when the outline has no progress or view settings.
        RDUINote.Outline(
            entity = note.entity.toRDItem(),
            entityTitle = note.entity.title,
            dateCreated = note.entity.metaData.dateCreated.toRD(),
            topMedia = note.topMedias.map { it.toRDUIJIFile() },
            onTimelineInfo = note.onTimelineInfo.toRD(),
            swatch = note.entity.swatch?.toRD(),
            pinned = note.entity.pinned,
            hiddenFromHome = note.entity.visibility == Visibility.HiddenFromMain,
            archived = note.entity.archived,
            isCompletable = note.isCompletable,
            rootNodes = note.rootNodes.map { it.toRD() },
            percentage = note.progress?.toRD(),
            organizers = note.organizers.map { it.toRD() },
            settings = note.viewSettings?.toRD()
        )
    }
    is UINote.Whiteboard -> {
        // Whiteboards never send top media here, so the list is always empty. Canvas size and
        // background come from the view config, and the background crosses as a serialized string.
        RDUINote.Whiteboard(
            entity = note.entity.toRDItem(),
            entityTitle = note.entity.title,
            dateCreated = note.entity.metaData.dateCreated.toRD(),
            topMedia = emptyList(),
            onTimelineInfo = note.onTimelineInfo.toRD(),
            swatch = note.entity.swatch?.toRD(),
            pinned = note.entity.pinned,
            hiddenFromHome = note.entity.visibility == Visibility.HiddenFromMain,
            archived = note.entity.archived,
            organizers = note.organizers.map { it.toRD() },
            canvasWidth = note.viewConfig.canvasWidth,
            canvasHeight = note.viewConfig.canvasHeight,
            backgroundSerializableString = note.viewConfig.background.toSerializable().stringify(),
            elementCount = note.elementCount
        )
    }
}

fun UITemplate.toRDUITemplate(): RDUITemplate {
    val entity = this.entity

    // Entry-only fields (entryTitle, entryBody and its serialized and display-text forms) stay
    // null unless the entity is a Template.Entry. entryBody takes the UI body but is dropped for
    // other template types. Whiteboard elements become one JSON array string, which is null for
    // other types, while elementCount falls back to 0.
    return RDUITemplate(
        entity = this.entity.toRDItem(),
        ofEntityType = this.entity.type.intValue,

        entriesCount = this.entriesCount,
        organizers = this.organizers.map { it.toRD() },

        title = this.title,
        titleTitle = this.entity.title,
        entryTitle = (entity as? Template.Entry)?.entryTitle,
        entryBody = this.entryBody.takeIf { entity is Template.Entry }?.map { it.toRD() },
        entryBodySerializables = (entity as? Template.Entry)?.entryBody?.map { it.toSerializable().stringify() },
        entryBodyDisplayText = (entity as? Template.Entry)?.entryBody?.toMultilineDisplayText(),

        elementsSerializableString = (entity as? Template.Whiteboard)?.let { JSON.stringify(ListSerializer(WhiteboardTemplateElementSerializable.serializer()), it.elements.map { element -> element.toSerializable() }) },
        elementCount = (entity as? Template.Whiteboard)?.elements?.size ?: 0
    )
}

/**
 * ofEntityItem picks the item to show for the target. A collection item resolves to its parent
 * collection as a note, a habit record resolves to its habit, and anything else resolves to the
 * embedded entity itself. It is null when the reminder has no ofEntity.
 */
fun UIReminder.toRDUIReminder(): RDUIReminder {
    return RDUIReminder(
        entity = this.entity.toRDItem(),
        ofEntity = this.ofEntity?.toRD(),
        ofEntityItem = when (val ofEntity = this.ofEntity) {
            is UIEmbedding.CollectionItem -> ofEntity.entity.collection.toItem(NoteModel).toRD()
            is UIHabitRecord -> ofEntity.habit.toItem().toRD()
            else -> this.ofEntity?.entity?.toItem()?.toRD()
        },
        reminderTime = this.entity.reminderTime.toRD(),
        organizers = this.organizers.map { it.toRD() }
    )
}

/**
 * entityTitle and title both carry the entity's own title.
 */
fun UIFeel.toRDUIFeel(): RDUIFeel {
    return RDUIFeel(
        entity = this.entity.toRDItem(),
        entityTitle = this.entity.title,
        title = this.entity.title,
    )
}

fun UITodoSection.toRDUITodoSection(): RDUITodoSection {
    return RDUITodoSection(
        entity = this.entity.toRDItem(),
        title = this.todo.title,
        todoItem = this.todo.toRDItem(),
        organizers = this.organizers.map { it.toRD() }
    )
}

fun UIComment.toRDUIComment(): RDUIComment {
    return RDUIComment(
        entity = this.entity.toRDItem(),
        text = this.entity.text,
        timelineEntry = this.timelineEntry,
        dateCreated = this.entity.metaData.dateCreated.toRD(),
        moodAndFeels = this.moodAndFeels?.toRD(),
    )
}
