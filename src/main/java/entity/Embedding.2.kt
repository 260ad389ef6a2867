package entity

import entity.support.CompletableItemState
import entity.support.Item
import entity.support.RichContent
import entity.support.embedding.EmbeddingParent
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.DateTimeDate
import serializable.toSerializable
import utils.mapToStringJoinByNewLine
import value.CompletableItemKPIInfo
import value.NodeWeight

/**
 * Sealed, so a when over Embedding subtypes can be exhaustive without an else branch.
 */
sealed class Embedding(
    override val id: String,
    override val metaData: EntityMetaData,
    override val order: Double,
    open val parent: EmbeddingParent,
) : Entity, Orderable {
    /**
     * Outline nodes narrow parent to EmbeddingParent.Entity, so they always hang under an entity.
     */
    sealed class OutlineNode(
        override val id: String,
        override val metaData: EntityMetaData,
        override val parent: EmbeddingParent.Entity,
        override val order: Double,
        override val swatch: Swatch?,
        open val parentNode: String?,
        open val weight: NodeWeight
    ) : Embedding(id, metaData, order, parent), HasSwatch {

        data class Node (
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double,
            override val title: String,
            override val swatch: Swatch?,
            override val archived: Boolean,
            override val parentNode: String?,
            override val weight: NodeWeight,
            val body: RichContent,
            val comment: RichContent,
            val kpis: List<CompletableItemKPIInfo>,
            val isCompletable: Boolean,
            val completableState: CompletableItemState,
            val linkedItems: List<Item<Entity>>,
            val startingDate: DateTimeDate?,
        ) : OutlineNode(id, metaData, parent, order, swatch, parentNode, weight), Archivable, HasTitle {
            init {
                // KPIs must be pairwise unequal. On failure, the message lists every KPI
                // serialized, one per line, so the duplicate can be found.
                require(kpis.distinct().size == kpis.size) {"KPIs: \n" + kpis.mapToStringJoinByNewLine { it.toSerializable().stringify() }}
                // A node may not name itself as its parent node. A null parentNode passes.
                require(parentNode != id)
            }
        }

        data class Mirror(
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double,
            override val swatch: Swatch?,
            override val parentNode: String?,
            override val weight: NodeWeight,
            override val archived: Boolean,
            val original: String
        ) : OutlineNode(id, metaData, parent, order, swatch, parentNode, weight), Archivable {
            init {
                // A mirror may not name itself as its parent node.
                require(parentNode != id)
            }
        }
    }

}
