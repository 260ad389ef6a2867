package presentation.communication.renderData

import kotlinx.serialization.Serializable

// Embeddings rendered in the UI; whiteboard elements Image and Line with their serialized fields.
@Serializable
sealed class RDUIEmbedding: RDUIEntity() {

    @Serializable
    sealed class WhiteboardElement: RDUIEmbedding() {

        /**
         * imageBorderRadius defaults to null, so input lacking that key still decodes; other
         * nullable fields like aspectRatio have no default and their keys must be present, even as
         * null.
         */
        @Serializable
        data class Image(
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
            val mediaId: String,
            val aspectRatio: Double?,
            val imageFit: Int?,
            val svgTintColor: RDWhiteboardColor?,
            val mediaFile: RDUIJIFile?,
            val imageBorderRadius: Double? = null,
        ): WhiteboardElement()

        /**
         * penConfig defaults to null, so input without it still decodes; segments, lineStroke and
         * penConfig stay raw strings, unparsed here.
         */
        @Serializable
        data class Line(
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
            val segments: String,
            val startArrow: Boolean,
            val endArrow: Boolean,
            val lineStroke: String?,
            val penConfig: String? = null,
        ): WhiteboardElement()
    }


}
