/*
 * Mirrors a mindmap node snapshot in serializable form. toMindmapNodeSnapshot turns it back into
 * the domain snapshot, and the swatch and body convert through their own serializable types.
 */
package serializable

import entity.support.snapshot.MindmapNodeSnapshot
import kotlinx.serialization.Serializable

@Serializable
data class MindmapNodeSnapshotSerializable(
        val id: String,
        val order: Double,
        val swatch: SwatchSerializable? = null,
        val parentNode: String? = null,
        val title: String,
        val body: RichContentSerializable,
) {
        fun toMindmapNodeSnapshot(
        ): MindmapNodeSnapshot = MindmapNodeSnapshot(
                id = id,
                order = order,
                swatch = swatch?.toSwatch(),
                parentNode = parentNode,
                title = title,
                body = body.toRichContent(),
        )
}
