/*
 * Converts pinned items into PinnedItemSerializable and gives each PinnedItem subtype a fixed
 * numeric type code, the same codes that toPinnedItem matches on when decoding.
 */
@file:JvmName("PinnedItemSerializableKt")

package serializable

import entity.support.embedding.PinnedItem
import kotlin.reflect.KClass

/**
 * Organizer items carry only their nested organizer and leave id null; every other subtype carries
 * only id and leaves organizer null.
 */
fun PinnedItem.toSerializable(): PinnedItemSerializable = when (this) {
    is PinnedItem.Note -> PinnedItemSerializable(getIntValue(PinnedItem.Note::class), id)
    is PinnedItem.Entry -> PinnedItemSerializable(getIntValue(PinnedItem.Entry::class), id)
    is PinnedItem.Organizer -> PinnedItemSerializable(getIntValue(PinnedItem.Organizer::class), organizer = organizer.toSerializable())
    is PinnedItem.Task -> PinnedItemSerializable(getIntValue(PinnedItem.Task::class), id)
    is PinnedItem.Goal -> PinnedItemSerializable(getIntValue(PinnedItem.Goal::class), id)
    is PinnedItem.Tracker -> PinnedItemSerializable(getIntValue(PinnedItem.Tracker::class), id)
    is PinnedItem.Habit -> PinnedItemSerializable(getIntValue(PinnedItem.Habit::class), id)
    is PinnedItem.Template -> PinnedItemSerializable(getIntValue(PinnedItem.Template::class), id)
}

/**
 * Uses the runtime class, so a Task instance yields 3.
 */
fun getIntValue(pinnedItem: PinnedItem) = getIntValue(pinnedItem::class)
/**
 * Classes are compared by exact match. Changing a code changes how toPinnedItem reads JSON written
 * with the old code. Any class not listed throws.
 */
fun getIntValue(kClass: KClass<out PinnedItem>): Int = when (kClass) {
    PinnedItem.Note::class -> 0
    PinnedItem.Entry::class -> 1
    PinnedItem.Organizer::class -> 2
    PinnedItem.Task::class -> 3
    PinnedItem.Goal::class -> 4
    PinnedItem.Tracker::class -> 5
    PinnedItem.Habit::class -> 6
    PinnedItem.Template::class -> 7
    else -> throw IllegalArgumentException()
}
