/*
 * Converts an outline node snapshot into its serializable form. Nested values and list elements go
 * through their own toSerializable extensions, while plain fields such as title, order and
 * archived pass through unchanged.
 */
@file:JvmName("OutlineNodeSnapshotSerializableKt")

package serializable

import entity.support.snapshot.OutlineNodeSnapshot

fun OutlineNodeSnapshot.toSerializable() : OutlineNodeSnapshotSerializable {
    // The arguments are positional, so their order must match the constructor parameters of
    // OutlineNodeSnapshotSerializable. Nullable fields stay null rather than being converted.
    return OutlineNodeSnapshotSerializable(
            entity.toSerializable(),
            type.toSerializable(),
            title,
            order,
            parent.toSerializable(),
            uiId.toSerializable(),
            parentUINode?.toSerializable(),
            children.map { it.toSerializable() },
            body.toSerializable(),
            comment.toSerializable(),
            kpis.map { it.toSerializable() },
            progress?.toSerializable(),
            isCompletable,
            completableState.toSerializable(),
            swatch?.toSerializable(),
            archived,
            linkedItems.map { it.toSerializable() },
            originalNode,
        mirrorPath?.map { it.toSerializable() }
    )
}
