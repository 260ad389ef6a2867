/*
 * Layers one modifier over another, field by field.
 */
package entity.support.dateScheduler

/**
 * Each non-null field of other wins, even an empty list. A null other, or a null field in it,
 * keeps this value, so a title of "A" stays "A" under a null title and becomes "B" under "B".
 */
fun ScheduledItemModifier.apply(other: ScheduledItemModifier?): ScheduledItemModifier = copy(
        title = other?.title ?: title,
        organizers = other?.organizers ?: organizers,
        swatch = other?.swatch ?: swatch,
        textNote = other?.textNote ?: textNote,
        completableItems = other?.completableItems ?: completableItems,
        medias = other?.medias ?: medias,
        timeOfDay = other?.timeOfDay ?: timeOfDay,
        reminderTimes = other?.reminderTimes ?: reminderTimes
)
