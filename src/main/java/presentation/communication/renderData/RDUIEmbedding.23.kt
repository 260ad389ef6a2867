package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding : RDUIEntity() {
    abstract val displayingTitle: String
    abstract val parent: RDEmbeddingParent

    @Serializable
    sealed class WhiteboardElement : RDUIEmbedding() {
        abstract val x: Double
        abstract val y: Double
        abstract val width: Double
        abstract val height: Double
        abstract val rotation: Double
        abstract val zIndex: Int
        abstract val groupId: String?
        abstract val locked: Boolean
        /**
         * Overrides the inherited parent with the narrower Entity type, so every whiteboard
         * element is embedded under an entity parent.
         */
        abstract override val parent: RDEmbeddingParent.Entity

        /**
         * Only the control offsets have defaults, so payloads without them still decode with null,
         * while every other field must be present to deserialize.
         */
        @Serializable
        data class Connector(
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
            val from: String,
            val to: String,
            val style: Int,
            val fromArrow: Boolean,
            val toArrow: Boolean,
            val label: String?,
            val connectorStroke: String?,
            val fromControlOffsetX: Double? = null,
            val fromControlOffsetY: Double? = null,
            val toControlOffsetX: Double? = null,
            val toControlOffsetY: Double? = null
        ) : WhiteboardElement()
    }

}
