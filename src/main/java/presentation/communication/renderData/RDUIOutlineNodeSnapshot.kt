package presentation.communication.renderData

import serializable.toSerializable

import ui.UIOutlineNodeSnapshot

fun UIOutlineNodeSnapshot.toRD(): RDUIOutlineNodeSnapshot {
    // Type travels as its serialized string form. A null mirrorPath stays null, and each
    // mirrorPath entry must map to Mirror.Root or the cast throws.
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
