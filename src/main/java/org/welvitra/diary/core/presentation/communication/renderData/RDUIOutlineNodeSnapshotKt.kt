/*
 * Converts a UIOutlineNodeSnapshot into its render-data form, mapping each field through its own
 * toRD converter and recursing into children so the whole subtree is converted.
 */
@file:JvmName("RDUIOutlineNodeSnapshotKt")

package org.welvitra.diary.core.presentation.communication.renderData

import serializable.toSerializable
import ui.UIOutlineNodeSnapshot

fun UIOutlineNodeSnapshot.toRD(): RDUIOutlineNodeSnapshot {
    // Arguments are positional, so their order must match the constructor's parameter order; each
    // mirrorPath entry is cast to Mirror.Root, which throws if its conversion yields another kind.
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
            mirrorPath?.map { it.toRD() as RDUIOutlineNodeId.Mirror.Root }
    )
}
