/*
 * Models the formatting attributes that can be attached to text, each pairing a short string key
 * with a value through the shared key and value properties. Inline styles carry a Boolean flag,
 * links carry a non-blank string, headings carry a level from 1 to 3, and blocks carry a type
 * string.
 */
package component.textBody.notus

sealed class NotusAttribute(
    val key: String,
    open val value: Any,
) {
    companion object {
        const val KEY_BOLD = "b"
        const val KEY_ITALIC = "i"
        const val KEY_UNDERLINE = "u"
        const val KEY_STRIKE_THROUGH = "s"

        const val KEY_BLOCK = "block"
        const val KEY_HEADING = "heading"
        const val KEY_LINK = "a"

        /**
         * BLOCK_TYPE_NUMBER is the same string as KEY_BLOCK, so a Number block stores "block" as
         * both its key and its value.
         */
        const val BLOCK_TYPE_NUMBER = "block"
        const val BLOCK_TYPE_BULLET = "ul"
        const val BLOCK_TYPE_CODE = "code"
        const val BLOCK_TYPE_QUOTE  = "quote"
    }

    data class Bold(override val value: Boolean = true) : NotusAttribute(KEY_BOLD, value)
    data class Italic(override val value: Boolean = true) : NotusAttribute(KEY_ITALIC, value)
    data class Underline(override val value: Boolean = true) : NotusAttribute(KEY_UNDERLINE, value)
    data class Strikethrough(override val value: Boolean = true) : NotusAttribute(KEY_STRIKE_THROUGH, value)
    data class Link(override val value: String) : NotusAttribute(KEY_LINK, value) {
        init {
            // Construction throws IllegalArgumentException for an empty or whitespace-only string.
            require(value.isNotBlank())
        }
    }

    sealed class Heading(override val value: Int) : NotusAttribute(KEY_HEADING, value) {
        object Heading1 : Heading(1)
        object Heading2 : Heading(2)
        object Heading3 : Heading(3)
    }

    /**
     * The block type is passed up as the value, so Block.Quote has key "block" and value "quote".
     */
    sealed class Block(val type: String) : NotusAttribute(KEY_BLOCK, type) {
        object Number : Block(BLOCK_TYPE_NUMBER)
        object Bullet : Block(BLOCK_TYPE_BULLET)
        object Code : Block(BLOCK_TYPE_CODE)
        object Quote : Block(BLOCK_TYPE_QUOTE)
    }
}
