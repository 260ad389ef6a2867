/*
 * Models the body of a PDF render as a closed hierarchy of items, each with an indent level. An
 * item is either a group of media or a text node, and each text node holds a list of text
 * elements. Every text kind except Heading also carries a continuation flag. Because the classes
 * are sealed, a `when` over them can be exhaustive without an else branch.
 */
package presentation.communication.renderData

/**
 * Each subclass overrides indent with its own constructor property and passes it up, so the value
 * is also available through the base type.
 */
sealed class RDPDFBodyItem(open val indent: Int) {

    data class Medias(
        val medias: List<RDPDFMedia>,
        override val indent: Int,
    ) : RDPDFBodyItem(indent)

    sealed class TextNode(override val indent: Int) : RDPDFBodyItem(indent) {
        data class Paragraph(
            val text: List<RDPDFTextElement>,
            override val indent: Int,
            val continuation: Boolean,
        ) : TextNode(indent)

        data class Code(
            val text: List<RDPDFTextElement>,
            override val indent: Int,
            val continuation: Boolean,
        ) : TextNode(indent)

        data class Bullet(
            val text: List<RDPDFTextElement>,
            override val indent: Int,
            val continuation: Boolean,
        ) : TextNode(indent)

        data class Checkbox(
            val text: List<RDPDFTextElement>,
            val checked: Boolean,
            override val indent: Int,
            val continuation: Boolean,
        ) : TextNode(indent)

        data class Numbered(
            val text: List<RDPDFTextElement>,
            val number: Int,
            override val indent: Int,
            val continuation: Boolean,
        ) : TextNode(indent)

        /**
         * Heading takes an Int type and, unlike the other text kinds, has no continuation flag.
         */
        data class Heading(
            val text: List<RDPDFTextElement>,
            val type: Int,
            override val indent: Int,
        ) : TextNode(indent)

        data class Quote(
            val text: List<RDPDFTextElement>,
            override val indent: Int,
            val continuation: Boolean,
        ) : TextNode(indent)
    }
}
