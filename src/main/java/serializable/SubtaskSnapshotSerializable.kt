/*
 * Holds a subtask snapshot in a flat serializable form whose numeric type field chooses which
 * SubtaskSnapshot variant it rebuilds. Section entries nest further instances in children, so
 * conversion recurses down the tree.
 */
package serializable

import entity.support.RichContent
import entity.support.snapshot.SubtaskSnapshot
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class SubtaskSnapshotSerializable(
        val type: Int,
        val id: String,
        val title: String,
        val state: CompletableItemStateSerializable? = null,
        val children: List<SubtaskSnapshotSerializable>? = null,
        val note: RichContentSerializable? = null,
        val comment: RichContentSerializable? = null,
        val dueDate: DateTimeDateSerializable? = null,
        val repeatable: Boolean? = null,
        val repeatCompletionCount: Int? = null,
        val repeatGoal: Int? = null
) {
    /**
     * Encodes through this class's generated serializer with the shared JSON component.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toSubtaskSnapshot(): SubtaskSnapshot = when (type) {
        // A Subtask requires state, since the !! throws on null; a missing note or comment becomes
        // empty content and a missing repeatable becomes false.
        SubtaskSnapshot.Subtask::class.intValue -> SubtaskSnapshot.Subtask(
                id = id,
                title = title,
                state = state!!.toCompletableItemState(),
                note = note?.toRichContent() ?: RichContent.empty(),
                comment = comment?.toRichContent() ?: RichContent.empty(),
                dueDate = dueDate?.toDateTimeDate(),
                repeatable = repeatable ?: false,
                repeatCompletionCount = repeatCompletionCount,
                repeatGoal = repeatGoal
        )
        // A Section requires children and converts each child recursively; its other fields are
        // ignored, and any unmatched type code throws.
        SubtaskSnapshot.Section::class.intValue -> SubtaskSnapshot.Section(
                id = id,
                title = title,
                children = children!!.map { it.toSubtaskSnapshot() }
        )
        else -> throw IllegalArgumentException("SubtaskSnapshotSerializable toSubtaskSnapshot with type $type")
    }

    companion object {}
}
