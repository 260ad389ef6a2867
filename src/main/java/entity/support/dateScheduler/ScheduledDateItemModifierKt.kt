/*
 * Merges two modifiers field by field, and the argument wins wherever it is non-null.
 */
package entity.support.dateScheduler

fun ScheduledDateItemModifier.apply(other: ScheduledDateItemModifier?): ScheduledDateItemModifier {
    // A null other gives an equal copy; an other with only title set keeps every other field from
    // the receiver.
    return copy(title = other?.title ?: title,
            organizers = other?.organizers ?: organizers,
            swatch = other?.swatch ?: swatch,
            textNote = other?.textNote ?: textNote,
            completableItems = other?.completableItems ?: completableItems,
            medias = other?.medias ?: medias,
            timeOfDay = other?.timeOfDay ?: timeOfDay,
            reminderTimes = other?.reminderTimes ?: reminderTimes
            )
}
