package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding: RDUIEntity()
{
    @Serializable
    sealed class WhiteboardElement : RDUIEmbedding() {
        /**
         * A data class, so equality and copy() are structural. The four control offsets default to
         * null, so input may omit them.
         */
        @Serializable
        data class Connector(
            val entity: RDItem,
            val displayingTitle: String,

            val order: Double,

            /**
             * The layer that this element belongs in
             */
            val parent: RDEmbeddingParent.Entity,

            val x: Double,
            val y: Double,
            val width: Double,
            val height: Double,
            val rotation: Double,
            val zIndex: Int,
            val groupId: String?,
            val locked: Boolean,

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
            val toControlOffsetY: Double? = null,
        ): WhiteboardElement()

        /**
         * A plain class, so two Frames are equal only when they are the same instance. Unlike
         * Connector, groupId is non-null here, so a Frame needs a group to decode.
         */
        @Serializable
        class Frame(
            val entity: RDItem,
            val displayingTitle: String,

            val order: Double,

            /**
             * The layer that this element belongs in
             */
            val parent: RDEmbeddingParent.Entity,

            val x: Double,
            val y: Double,
            val width: Double,
            val height: Double,
            val rotation: Double,
            val zIndex: Int,
            val groupId: String,
            val locked: Boolean,

            val frameLabel: String,
            val frameColor: RDColor,
            val frameBorderRadius: Double?,
        ): WhiteboardElement()
    }

}
