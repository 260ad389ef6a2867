package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding : RDUIEntity() {
    abstract val parent: RDEmbeddingParent

    @Serializable
    sealed class WhiteboardElement : RDUIEmbedding() {

        @Serializable
        data class Node(
            override val entity: RDItem,
            override val displayingTitle: String,
            override val order: Double,
            override val parent: RDEmbeddingParent.Entity,
            override val x: Double,
            override val y: Double,
            override val width: Double,
            override val height: Double,
            val autoHeight: Boolean,
            override val rotation: Double,
            override val zIndex: Int,
            override val groupId: String?,
            override val locked: Boolean,
            val content: String?,
            val nodeBorderRadius: Double? = null
        ) : WhiteboardElement()
    }
}
