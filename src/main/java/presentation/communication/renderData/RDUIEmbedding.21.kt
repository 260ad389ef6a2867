package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding: RDUIEntity() {

    abstract val order: Double
    abstract val parent: RDEmbeddingParent

    /**
     * A timer session also accepts only an Entity parent.
     */
    @Serializable
    data class TimerSession(
        override val entity: RDItem,
        override val displayingTitle: String,
        override val order: Double,
        override val parent: RDEmbeddingParent.Entity,
        val startedTime: RDDateTime,
        val totalTime: RDTimeSpan,
        val deviceId: String
    ): RDUIEmbedding()

    @Serializable
    sealed class WhiteboardElement: RDUIEmbedding(){
        /**
         * Narrowed to RDEmbeddingParent.Entity, so every whiteboard element must sit under an
         * entity and no subclass can use another parent kind.
         */
        abstract override val parent: RDEmbeddingParent.Entity
        abstract val x: Double
        abstract val y: Double
        abstract val zIndex: Int
        abstract val width: Double
        abstract val height: Double
        abstract val groupId: String?
        abstract val locked: Boolean
        abstract val rotation: Double
    }
}
