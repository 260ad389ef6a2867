/*
 * Maps each deprecated PinnedItem case to a Mention.Entity. Cases holding a string id pair it with
 * the matching model through toItem, with Entry using the timeline-record model, while Organizer
 * already holds an item and is wrapped unchanged.
 */
@file:JvmName("PinnedItemKt")

package entity.support.embedding

import component.textBody.superEditor.Mention

import entity.support.toItem

import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TrackerModel

/**
 * With no else branch, adding a PinnedItem case breaks compilation until it is mapped here.
 */
fun PinnedItem.toMention(): Mention = when(this) {
    is PinnedItem.Note -> Mention.Entity(id.toItem(NoteModel))
    is PinnedItem.Entry -> Mention.Entity(id.toItem(TimelineRecordModel))
    is PinnedItem.Organizer -> Mention.Entity(this.organizer)
    is PinnedItem.Task -> Mention.Entity(id.toItem(TaskModel))
    is PinnedItem.Goal -> Mention.Entity(id.toItem(GoalModel))
    is PinnedItem.Tracker -> Mention.Entity(id.toItem(TrackerModel))
    is PinnedItem.Habit -> Mention.Entity(id.toItem(HabitModel))
    is PinnedItem.Template -> Mention.Entity(id.toItem(TemplateModel))
}
