/*
 * Defines the render-data form of text formatting attributes as a sealed hierarchy: three heading
 * levels and four block kinds are singleton objects, while inline styles carry a value. Because
 * the hierarchy is sealed, a `when` over it can be exhaustive.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDNotusAttribute {

    sealed class Heading: RDNotusAttribute() {
        object Heading1: Heading()
        object Heading2: Heading()
        object Heading3: Heading()
    }

    sealed class Block: RDNotusAttribute() {
        object Number: Block()
        object Bullet: Block()
        object Code: Block()
        object Quote: Block()
    }

    /**
     * Bold, Italic, Underline and Strikethrough hold a Boolean flag; Link holds a String.
     */
    data class Bold(val value: Boolean): RDNotusAttribute()
    data class Italic(val value: Boolean): RDNotusAttribute()
    data class Link(val value: String): RDNotusAttribute()
    data class Underline(val value: Boolean): RDNotusAttribute()
    data class Strikethrough(val value: Boolean): RDNotusAttribute()
}
