/*
 * Lists the entity kinds as singleton render-data objects, each carrying its own name as the
 * className string.
 */
package app.ixbetro.ixbetro.communication.renderData

/**
 * className is the only state here; since none of the subclasses is a data object, two values are
 * equal only when they are the same object.
 */
sealed class RDEntityModel(val className: String) {

    object Entry : RDEntityModel("Entry")
    object NoteItem: RDEntityModel("NoteItem")
    object Place: RDEntityModel("Place")
    object Progress: RDEntityModel("Progress")
    object Activity: RDEntityModel("Activity")
    object Tag: RDEntityModel("Tag")
    object Category: RDEntityModel("Category")
    object Photo: RDEntityModel("Photo")
    object Reminder: RDEntityModel("Reminder")
    object Person: RDEntityModel("Person")
    object Template: RDEntityModel("Template")
    object Todo: RDEntityModel("Todo")
    object TodoSection: RDEntityModel("TodoSection")
    object Note: RDEntityModel("Note")
    object Comment: RDEntityModel("Comment")
    object Habit: RDEntityModel("Habit")
    object HabitRecord: RDEntityModel("HabitRecord")
    object Feel: RDEntityModel("Feel")

}
