/*
 * Holds a pinned item in flat serializable form, as a numeric type code plus either an id or a
 * nested organizer, and rebuilds the typed PinnedItem by matching that code against getIntValue.
 */
package serializable

import entity.support.embedding.PinnedItem
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlinx.serialization.Serializable

@Serializable
@Deprecated("Use MentionSerializable instead")
data class PinnedItemSerializable(
        val type: Int,
        val id: String? = null,
        val organizer: ItemSerializable? = null
){
    /**
     * Encodes this instance as a JSON string with the generated serializer.
     */
    fun stringify() = JSON.stringify(serializer(), this)

    fun toPinnedItem(): PinnedItem {
        // Type 2 builds an Organizer, so organizer must be non-null; every other known code needs
        // a non-null id, or the !! throws; any code outside 0 to 7 throws
        // IllegalArgumentException.
        return when (type) {
            getIntValue(PinnedItem.Note::class) -> PinnedItem.Note(id!!)
            getIntValue(PinnedItem.Entry::class) -> PinnedItem.Entry(id!!)
            getIntValue(PinnedItem.Organizer::class) -> PinnedItem.Organizer(organizer!!.toItem())
            getIntValue(PinnedItem.Task::class) -> PinnedItem.Task(id!!)
            getIntValue(PinnedItem.Goal::class) -> PinnedItem.Goal(id!!)
            getIntValue(PinnedItem.Tracker::class) -> PinnedItem.Tracker(id!!)
            getIntValue(PinnedItem.Habit::class) -> PinnedItem.Habit(id!!)
            getIntValue(PinnedItem.Template::class) -> PinnedItem.Template(id!!)
            else -> throw IllegalArgumentException("PinnedItemSerializable toPinnedItem with type $type")
        }
    }
}
