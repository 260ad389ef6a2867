/*
 * Pairs an emoji identifier with the SVG markup text drawn for it.
 */
package component.asset

data class Emoji(
    val id: String,
    val svgValue: String
)
