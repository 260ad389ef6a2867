/*
 * Converts an app-core entity model descriptor into its RDEntityModel value through one extension
 * function. Callers pass any EntityModel and get back either the matching render-data value or an
 * IllegalArgumentException that names the receiver. The when block holds eighteen mapped models.
 */
package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.EntryModel
import org.welvitra.diary.appcore.entity.support.FeelModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.NoteItemModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.ReminderModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.entity.support.TemplateModel
import org.welvitra.diary.appcore.entity.support.TodoModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel

/**
 * Models of the newer versions have no RD counterpart here: the else branch throws for them.
 * Each branch compares
 * against a singleton object by equality, so every model must map to exactly one RDEntityModel
 * value.
 */
fun EntityModel<*>.toRD(): RDEntityModel {
    // The else branch means this function still compiles when a new EntityModel appears in the app
    // core. Any model left out of this list only fails at runtime when toRD is called on it.
    return when (this) {
        EntryModel -> RDEntityModel.Entry
        ProgressModel -> RDEntityModel.Progress
        ActivityModel -> RDEntityModel.Activity
        PlaceModel -> RDEntityModel.Place
        TagModel -> RDEntityModel.Tag
        CategoryModel -> RDEntityModel.Category
        PhotoModel -> RDEntityModel.Photo
        ReminderModel -> RDEntityModel.Reminder
        PersonModel -> RDEntityModel.Person
        TemplateModel -> RDEntityModel.Template
        TodoModel -> RDEntityModel.Todo
        TodoSectionModel -> RDEntityModel.TodoSection
        NoteModel -> RDEntityModel.Note
        NoteItemModel -> RDEntityModel.NoteItem
        CommentModel -> RDEntityModel.Comment
        HabitModel -> RDEntityModel.Habit
        HabitRecordModel -> RDEntityModel.HabitRecord
        FeelModel -> RDEntityModel.Feel
        else -> throw IllegalArgumentException("No RDEntityModel for $this")
    }
}
