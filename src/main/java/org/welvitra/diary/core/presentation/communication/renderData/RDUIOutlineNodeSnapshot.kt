/*
 * Holds an outline node as plain render data: its ids, title, sort order and type as a string, its
 * nested child snapshots, rich body and comment, KPIs, progress and completion state, swatch,
 * archive flag, linked entities, and mirror details.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Because children holds full snapshots, one instance carries the node's whole subtree.
 */
data class RDUIOutlineNodeSnapshot (
        val id: String,
        val type: String,
        val title: String,
        val order: Double,
        val uiId: RDUIOutlineNodeId,
        val parentUINode: RDUIOutlineNodeId?,
        val children: List<RDUIOutlineNodeSnapshot>,

        val body: RDUIRichContent,
        val comment: RDUIRichContent,
        val kpis: List<RDUICompletableItemKPISnapshot>,
        val progress: RDPercentage?,
        val isCompletable: Boolean,
        val completableState: RDCompletableItemState,
        val swatch: RDSwatch?,
        val archived: Boolean,
        val linkedItems: List<RDSimpleEntitySnapshot>,
        val originalNode: String?,
        val mirrorPath: List<RDUIOutlineNodeId.Mirror.Root>?
)
