/*
 * Holds a mindmap subtree source as a mindmap element id plus an optional root node id,
 * convertible to the domain type or to a JSON string.
 */
package serializable

import entity.support.whiteboard.MindmapSubtreeSource
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class MindmapSubtreeSourceSerializable(
        val mindmapElementId: String,
        val rootNodeId: String? = null,
) {
        fun toMindmapSubtreeSource(
        ): MindmapSubtreeSource = MindmapSubtreeSource(
                mindmapElementId = mindmapElementId,
                rootNodeId = rootNodeId,
        )

        /**
         * Encodes with this class's generated serializer through the shared JSON component.
         */
        fun stringify(): String = JSON.stringify(serializer(), this)
}
