/*
 * Picks a drawable for each kind of entity model and for each habit slot state. getIconRes matches
 * the receiver against the listed model values with equals. Several models share one icon, and any
 * model not listed falls through to getIconResNoTheme.
 */
package org.welvitra.diary.utils.extensionFunction

import org.welvitra.diary.R
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.entity.support.TaskInfoModel
import org.welvitra.diary.appcore.entity.support.TaskInstanceModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel

/**
 * The in-app icon of the model's items; models without their own icon fall back to the
 * notification icons of getIconResNoTheme.
 */
fun EntityModel<*>.getIconRes(): Int = when (this) {
    ActivityModel -> R.drawable.ic_activity
    AreaModel -> R.drawable.ic_area
    HabitModel, HabitRecordModel -> R.drawable.ic_habit
    JIFileModel, PhotoModel -> R.drawable.ic_photos
    LabelModel -> R.drawable.ic_label
    NoteModel -> R.drawable.ic_text_note
    PersonModel -> R.drawable.ic_person
    PlaceModel -> R.drawable.ic_place
    ProjectModel -> R.drawable.ic_project
    TagModel -> R.drawable.ic_tag
    TaskInfoModel, TaskModel, TaskInstanceModel, TodoModel, TodoSectionModel -> R.drawable.ic_task
    TemplateModel -> R.drawable.ic_template
    TimelineRecordModel -> R.drawable.ic_entry
    else -> getIconResNoTheme()
}

/**
 * The JvmName keeps this Java-facing overload from clashing with the extension, which compiles to
 * the same static getIconRes(EntityModel) signature.
 */
@JvmName("getIconResOf")
fun getIconRes(model: EntityModel<*>): Int = model.getIconRes()

/** The habit slot icon of this state. */
fun SlotState.iconRes(): Int = when (this) {
    // All three states are listed with no else, so a new SlotState fails to compile here until it
    // gets an icon.
    SlotState.Nothing -> R.drawable.ic_habit_slot_nothing
    SlotState.Missed -> R.drawable.ic_habit_slot_dismissed
    SlotState.Success -> R.drawable.ic_habit_slot_success
}
