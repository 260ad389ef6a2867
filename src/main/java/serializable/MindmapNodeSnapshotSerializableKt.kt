/*
 * Converts a domain node snapshot into its serializable form, the inverse of
 * toMindmapNodeSnapshot; a null swatch stays null.
 */
package serializable

import entity.support.snapshot.MindmapNodeSnapshot

fun MindmapNodeSnapshot.toSerializable(): MindmapNodeSnapshotSerializable = MindmapNodeSnapshotSerializable(
        id = id,
        order = order,
        swatch = swatch?.toSerializable(),
        parentNode = parentNode,
        title = title,
        body = body.toSerializable(),
)
