package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDUIEmbedding : RDUIEntity() {

    /**
     * Also serializable on its own, so a value typed as WhiteboardElement decodes to either Frame
     * or FreeText.
     */
    @Serializable
    sealed class WhiteboardElement : RDUIEmbedding() {

        /**
         * Has no fields, so it encodes as only its type discriminator.
         */
        @Serializable
        class Frame : WhiteboardElement()

        // Free-text whiteboard element; the text styling fields are optional and omitted from output when null.
        @Serializable
        data class FreeText(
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
            val freeTextContent: RDUIRichContent?,
            val textFontFamily: Int? = null,
            val textFontSize: Double? = null,
            val textColor: RDWhiteboardColor? = null,
            val textAlign: Int? = null,
            val textBackgroundColor: RDWhiteboardColor? = null,
            val textBackgroundPadding: Double? = null,
            val textBackgroundBorderRadius: Double? = null,
        ): WhiteboardElement()
    }

}
