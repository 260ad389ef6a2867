/*
 * Converts a domain subtree source into its serializable form, copying both ids.
 */
package serializable

import entity.support.whiteboard.MindmapSubtreeSource

fun MindmapSubtreeSource.toSerializable(): MindmapSubtreeSourceSerializable = MindmapSubtreeSourceSerializable(
        mindmapElementId = mindmapElementId,
        rootNodeId = rootNodeId,
)
