package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding : RDUIEntity() {

    @Serializable
    sealed class WhiteboardElement : RDUIEmbedding() {

        /**
         * The nullable frame fields have no defaults, so decoded input must still include them,
         * even as null.
         */
        @Serializable
        data class Frame(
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
            val frameLabel: String?,
            val frameColor: RDColor?,
            val frameBorderRadius: Double?,
        ) : WhiteboardElement()
    }
}
