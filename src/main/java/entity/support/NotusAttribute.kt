/*
 * Formatting attributes for Notus rich text, each a fixed key paired with a value. Headings store
 * their level, blocks store a type string, a link stores its target, and inline styles store a
 * boolean. Keys and block types come from the companion constants, so two attributes with the same
 * key differ only by value.
 */
package entity.support

sealed class NotusAttribute(
    val key: String,
    open val value: Any?,
) {
    @Suppress("MemberVisibilityCanBePrivate")
    companion object {
        const val KEY_HEADING = "heading"
        const val KEY_BLOCK = "block"
        const val KEY_LINK = "a"
        const val KEY_BOLD = "b"
        const val KEY_ITALIC = "i"
        const val KEY_UNDERLINE = "u"
        const val KEY_STRIKE_THROUGH = "s"
        const val BLOCK_TYPE_QUOTE = "quote"
        const val BLOCK_TYPE_NUMBER = "block"
        const val BLOCK_TYPE_BULLET = "ul"
        const val BLOCK_TYPE_CODE = "code"
    }

    /**
     * value is the level, so Heading2 carries 2 under the "heading" key.
     */
    sealed class Heading(override val value: Int) : NotusAttribute(KEY_HEADING, value) {
        object Heading1 : Heading(1)
        object Heading2 : Heading(2)
        object Heading3 : Heading(3)
    }

    sealed class Block(val type: kotlin.String) : NotusAttribute(KEY_BLOCK, type) {
        object Quote : Block(BLOCK_TYPE_QUOTE)
        object Number : Block(BLOCK_TYPE_NUMBER)
        object Bullet : Block(BLOCK_TYPE_BULLET)
        object Code : Block(BLOCK_TYPE_CODE)
    }

    data class Link(override val value: kotlin.String) : NotusAttribute(KEY_LINK, value) {
        init {
            // A blank target throws IllegalArgumentException at construction.
            require(value.isNotBlank())
        }
    }

    /**
     * Defaults to true; Bold(false) keeps the same key but carries false.
     */
    data class Bold(override val value: kotlin.Boolean = true) : NotusAttribute(KEY_BOLD, value)

    data class Italic(override val value: kotlin.Boolean = true) :
        NotusAttribute(KEY_ITALIC, value)

    data class Underline(override val value: kotlin.Boolean = true) :
        NotusAttribute(KEY_UNDERLINE, value)

    data class Strikethrough(override val value: kotlin.Boolean = true) :
        NotusAttribute(KEY_STRIKE_THROUGH, value)
}
