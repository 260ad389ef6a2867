package entity

import entity.support.Item
import entity.support.embedding.EmbeddingParent
import entity.support.embedding.PanelConfigs

/**
 * Subclasses pass order before parent by position.
 */
sealed class Embedding(
    open val id: String,
    open val metaData: EntityMetaData,
    override val order: Double,
    open val parent: EmbeddingParent,
) : Entity, Orderable {

    data class Panel(
        override val id: String,
        override val metaData: EntityMetaData,
        override val parent: EmbeddingParent,
        override val order: Double,
        val configs: PanelConfigs
    ): Embedding(id, metaData, order, parent)

    /**
     * Quick access narrows the parent to EmbeddingParent.Entity, so it can only sit under an
     * entity.
     */
    sealed class QuickAccess(
        override val id: String,
        override val metaData: EntityMetaData,
        override val parent: EmbeddingParent.Entity,
        override val order: Double,
    ) : Embedding(id, metaData, order, parent) {
        /**
         * This nested Entity shadows entity.Entity, so the item type below must stay fully
         * qualified.
         */
        data class Entity(
            override val id: String,
            override val metaData: EntityMetaData,
            override val parent: EmbeddingParent.Entity,
            override val order: Double,
            val entity: Item<entity.Entity>
        ) : QuickAccess(id, metaData, parent, order)
    }
}
