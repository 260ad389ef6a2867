package operation.whiteboard

import entity.support.RichContent
import org.welvitra.diary.appcore.entity.support.Swatch

/** Recursive view of a mindmap node and its descendants. */
data class MindmapSubtreeNode(
    val title: String,
    val body: RichContent,
    val swatch: Swatch?,
    /** sibling order. */
    val order: Double,
    val children: List<MindmapSubtreeNode>
)
