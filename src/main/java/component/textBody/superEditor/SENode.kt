/*
 * Models the blocks of an editor document as a sealed hierarchy: a divider, text blocks
 * (paragraph, six heading levels, quote, code and three kinds of list item) and a table whose rows
 * are lists of attributed text. Every node carries a string id. Every Text subtype exposes its
 * content through the shared text property, so copyWithText can replace the content of any text
 * kind by converting to the serializable form and back. Because the hierarchy is sealed, a `when`
 * over node kinds can be exhaustive.
 */
package component.textBody.superEditor

import serializable.toSerializable

fun SENode.Text.copyWithText(text: SEAttributedText): SENode.Text {
    // The result is cast back to SENode.Text, so converting the copied serializable value must
    // yield a Text node; if it does not, the cast throws a ClassCastException.
    return toSerializable().copy(text = text.toSerializable()).toSENode() as SENode.Text
}

/**
 * Each subclass overrides the open id with its own constructor property, so the id is part of that
 * data class's equals, hashCode and copy.
 */
sealed class SENode(
    open val id: String,
) {
    /** ----- LEAF ----- */

    data class Divider(
        override val id: String,
    ) : SENode(id)

    sealed class Text(
        override val id: String,
        open val text: SEAttributedText,
    ) : SENode(id) {

        data class Paragraph(
            override val id: String,
            override val text: SEAttributedText,
            val indent: Int = 0,
        ) : Text(id, text)

        sealed class Heading(
            override val id: String,
            override val text: SEAttributedText,
        ) : Text(id, text) {

            data class Heading1(
                override val id: String,
                override val text: SEAttributedText,
            ) : Heading(id, text)

            data class Heading2(
                override val id: String,
                override val text: SEAttributedText,
            ) : Heading(id, text)

            data class Heading3(
                override val id: String,
                override val text: SEAttributedText,
            ) : Heading(id, text)

            data class Heading4(
                override val id: String,
                override val text: SEAttributedText,
            ) : Heading(id, text)

            data class Heading5(
                override val id: String,
                override val text: SEAttributedText,
            ) : Heading(id, text)

            data class Heading6(
                override val id: String,
                override val text: SEAttributedText,
            ) : Heading(id, text)
        }

        data class Quote(
            override val id: String,
            override val text: SEAttributedText,
        ) : Text(id, text)

        data class Code(
            override val id: String,
            override val text: SEAttributedText,
        ) : Text(id, text)

        data class BulletListItem(
            override val id: String,
            override val text: SEAttributedText,
            val indent: Int = 0,
        ) : Text(id, text)

        data class NumberedListItem(
            override val id: String,
            override val text: SEAttributedText,
            val indent: Int = 0,
        ) : Text(id, text)

        /**
         * checked has no default, so every checkbox item must state it; indent defaults to 0 and
         * is not range-checked.
         */
        data class CheckboxListItem(
            override val id: String,
            override val text: SEAttributedText,
            val checked: Boolean,
            val indent: Int = 0,
        ) : Text(id, text)
    }

    /** ----- CONTAINER ----- */

    data class Table(
        override val id: String,
        val rows: List<List<SEAttributedText>>,
    ) : SENode(id)
}
