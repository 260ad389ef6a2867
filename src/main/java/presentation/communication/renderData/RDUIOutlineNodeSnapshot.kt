/*
 * Flattens a UI outline node snapshot into a serializable record. Children, ids and nested values
 * go through their own toRD conversions. The node type becomes a string via
 * toSerializable().stringify().
 */
package presentation.communication.renderData

import serializable.toSerializable

import ui.UIOutlineNodeSnapshot
import kotlinx.serialization.Serializable

fun UIOutlineNodeSnapshot.toRD(): RDUIOutlineNodeSnapshot {
    // Arguments are positional and must follow the field order of RDUIOutlineNodeSnapshot exactly,
    // since several neighbours share a type.
    return RDUIOutlineNodeSnapshot(
            id,
            type.toSerializable().stringify(),
            title,
            order,
            uiId.toRD(),
            parentUINode?.toRD(),
            children.map { it.toRD() },
            body.toRD(),
            comment.toRD(),
            kpis.map { it.toRD() },
            progress?.toRD(),
        isCompletable,
            completableState.toRD(),
            swatch?.toRD(),
            archived,
            linkedItems.map { it.toRD() },
            originalNode,
            mirrorPath?.map { it.toRD() as RDUIOutlineNodeId.Mirror.Root },
    )
}

/**
 * Children are nested full snapshots, while parentUINode is only an id, so parents are referenced
 * but never embedded.
 */
@Serializable
data class RDUIOutlineNodeSnapshot(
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
    val mirrorPath: List<RDUIOutlineNodeId.Mirror.Root>?,

)
