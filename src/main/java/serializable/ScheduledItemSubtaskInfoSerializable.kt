/*
 * Holds a scheduled item's subtask info in one flat serializable record, whatever its kind. The
 * integer type tag decides which optional fields are filled. toScheduledItemSubtaskInfo reads that
 * tag to rebuild the matching domain object.
 */
package serializable

import entity.support.ScheduledItemSubtaskInfo
import entity.support.ScheduledItemSubtaskInfo.CompletableItem
import entity.support.ScheduledItemSubtaskInfo.HabitCompletion
import entity.support.ScheduledItemSubtaskInfo.SubtaskNode
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class ScheduledItemSubtaskInfoSerializable(
    val type: Int,
    val id: String,
    val item: CompletableItemInfoSerializable? = null,
    val habit: String? = null,
    val completions: Double? = null,
    val actions: List<CompletionActionSerializable>? = null
) {
    /**
     * Encodes this record to a string through the shared JSON component, using the serializer
     * generated for this class.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toScheduledItemSubtaskInfo(): ScheduledItemSubtaskInfo {
        return when (type) {
            SubtaskNode::class.intValue -> SubtaskNode(id)
            // item must be present or the !! throws; the record's id is not passed here.
            CompletableItem::class.intValue -> CompletableItem(item!!.toCompletableItemInfo())
            // habit must be present; missing actions become an empty list, while a null
            // completions is passed through.
            HabitCompletion::class.intValue -> HabitCompletion(id, habit!!, completions, actions?.map { it.toCompletionAction() } ?: emptyList())
            else -> throw IllegalArgumentException("SubtaskInfoSerializable toSubtaskInfo with type $type")
        }
    }
}
