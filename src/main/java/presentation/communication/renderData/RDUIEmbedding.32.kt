package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding : RDUIEntity() {
    abstract override val entity: RDEmbedding
    /**
     * Subclasses may narrow this type; Link accepts only an entity parent.
     */
    abstract val parent: RDEmbeddingParent

    @Serializable
    sealed class WhiteboardElement : RDUIEmbedding() {
        /**
         * Input may omit fillColor and linkSize, which then decode as defaults; every other field
         * is required.
         */
        @Serializable
        data class Link(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val order: Double,
            override val parent: RDEmbeddingParent.Entity,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val label: String?,
            val targetId: String?,
            val targetType: Int,
            val targetX: Double?,
            val targetY: Double?,
            val targetZoom: Double?,
            val fillColor: RDColor? = null,
            val linkSize: Int = 0,
        ) : WhiteboardElement()
    }

}
