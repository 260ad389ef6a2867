/*
 * Holds an outline node snapshot in a serializable form and turns it back into the domain
 * OutlineNodeSnapshot. The node forms a tree, because children holds nodes of this same type.
 * stringify encodes the whole tree through the shared JSON component. toOutlineNodeSnapshot
 * rebuilds it field by field, each through its own converter.
 */
package serializable

import entity.support.embedding.EmbeddingParent
import entity.support.embedding.EmbeddingType
import entity.support.snapshot.OutlineNodeSnapshot
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.UIOutlineNodeId

/**
 * The generated serializer() is what stringify uses, and fields defaulting to null may be left out
 * of the encoded input.
 */
@Serializable
data class OutlineNodeSnapshotSerializable(
    val entity: ItemSerializable,
    val type: EmbeddingTypeSerializable,
    val title: String,
    val order: Double,
    val parent: EmbeddingParentSerializable,
    val uiId: UIOutlineNodeIdSerializable,
    val parentUINode: UIOutlineNodeIdSerializable? = null,
    val children: List<OutlineNodeSnapshotSerializable>,
    val body: RichContentSerializable,
    val comment: RichContentSerializable,
    val kpis: List<CompletableItemKPISnapshotSerializable>,
    val progress: PercentageSerializable? = null,
    val isCompletable: Boolean,
    val completableState: CompletableItemStateSerializable,
    val swatch: SwatchSerializable? = null,
    val archived: Boolean,
    val linkedItems: List<SimpleEntitySnapshotSerializable>,
    val originalNode: String? = null,
    val mirrorPath: List<UIOutlineNodeIdSerializable>? = null
) {
    /**
     * Nested children are encoded too, since they belong to this instance.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Children are converted recursively, so the tree's depth sets the recursion depth. Null
     * optionals stay null. The unchecked casts throw ClassCastException unless type yields
     * EmbeddingType.OutlineNode, parent yields EmbeddingParent.Entity and each mirrorPath entry
     * yields UIOutlineNodeId.Mirror.Root.
     */
    fun toOutlineNodeSnapshot(): OutlineNodeSnapshot = OutlineNodeSnapshot(
        entity = entity.toItem(),
        type = type.toEmbeddingType() as EmbeddingType.OutlineNode,
        title = title,
        order = order,
        parent = parent.toEmbeddingParent() as EmbeddingParent.Entity,
        uiId = uiId.toUIOutlineNodeId(),
        parentUINode = parentUINode?.toUIOutlineNodeId(),
        children = children.map {it.toOutlineNodeSnapshot() },
        body = body.toRichContent(),
        comment = comment.toRichContent(),
        kpis = kpis.map { it.toCompletableItemKPISnapshot() },
        progress = progress?.toPercentage(),
        isCompletable = isCompletable,
        completableState = completableState.toCompletableItemState(),
        swatch = swatch?.toSwatch(),
        archived = archived,
        linkedItems = linkedItems.map { it.toSimpleEntitySnapshot() },
        originalNode = originalNode,
        mirrorPath = mirrorPath?.map { it.toUIOutlineNodeId() as UIOutlineNodeId.Mirror.Root }
    )
}
