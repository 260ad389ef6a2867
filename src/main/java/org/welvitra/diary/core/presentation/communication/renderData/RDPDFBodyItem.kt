/*
 * Models the items that make up a PDF body as a sealed hierarchy in which every item carries an
 * indent level. Media items hold a list of media, while text nodes hold styled text elements plus
 * data for their kind, such as a number, a type value or a checked flag.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Indent is open, so each data subclass declares it as its own constructor property and passes the
 * same value up to this base.
 */
sealed class RDPDFBodyItem(open val indent: Int) {
    data class Medias(
            val medias: List<RDPDFMedia>,
            override val indent: Int
    ): RDPDFBodyItem(indent)
    /**
     * TextNode is sealed as well, so a when over it can cover all seven text kinds without an else
     * branch.
     */
    sealed class TextNode(override val indent: Int): RDPDFBodyItem(indent) {
        data class Quote(
                val text: List<RDPDFTextElement>,
                override val indent: Int
        ): TextNode(indent)

        data class Bullet(
                val text: List<RDPDFTextElement>,
                override val indent: Int
        ): TextNode(indent)
        data class Numbered(
                val text: List<RDPDFTextElement>,
                val number: Int,
                override val indent: Int
        ): TextNode(indent)
        data class Code(
                val text: List<RDPDFTextElement>,
                override val indent: Int
        ): TextNode(indent)
        data class Paragraph(
                val text: List<RDPDFTextElement>,
                override val indent: Int
        ): TextNode(indent)
        data class Heading(
                val text: List<RDPDFTextElement>,
                val type: Int,
                override val indent: Int
        ): TextNode(indent)

        /**
         * The checked flag is kept apart from the text, so the same text can be shown ticked or
         * unticked.
         */
        data class Checkbox(
                val text: List<RDPDFTextElement>,
                val checked: Boolean,
                override val indent: Int
        ): TextNode(indent)
    }
}
