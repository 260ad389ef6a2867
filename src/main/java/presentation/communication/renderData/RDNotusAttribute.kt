/*
 * Closed set of render-data text attributes: inline styles carry a boolean flag or a link string,
 * while headings and block kinds are payload-free objects, so a `when` over them can be
 * exhaustive.
 */
package presentation.communication.renderData

sealed class RDNotusAttribute {

    // Inline

    data class Bold(val value: Boolean) : RDNotusAttribute()

    data class Link(val value: String) : RDNotusAttribute()

    data class Italic(val value: Boolean) : RDNotusAttribute()

    data class Underline(val value: Boolean) : RDNotusAttribute()

    data class Strikethrough(val value: Boolean) : RDNotusAttribute()

    // Heading

    sealed class Heading : RDNotusAttribute() {
        /**
         * Heading levels are singletons, so every Heading1 reference is the same instance.
         */
        object Heading1 : Heading()

        object Heading2 : Heading()

        object Heading3 : Heading()
    }

    // Block

    sealed class Block : RDNotusAttribute() {
        object Number : Block()

        object Bullet : Block()

        object Code : Block()

        object Quote : Block()

    }

}
