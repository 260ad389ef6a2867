/*
 * Lists the closed set of formatting and annotation kinds a text span can carry. Most are flag
 * objects, while the data classes carry a color, a string, a mention target or a link value.
 */
package component.textBody.superEditor

import org.welvitra.diary.appcore.entity.support.Color

sealed class SEAttribute {
    data object Bold: SEAttribute()
    data object Italic: SEAttribute()
    data object Underline: SEAttribute()
    data object Strikethrough: SEAttribute()
    data object InlineCode: SEAttribute()
    data class Highlight(val color: Color, val highlight: String): SEAttribute()
    data object Superscript: SEAttribute()
    data object Subscript: SEAttribute()
    data class TextColor(val color: Color): SEAttribute()
    /**
     * The fully qualified type is needed because, inside this class, the bare name Mention would
     * resolve to this nested class itself.
     */
    data class Mention(val data: component.textBody.superEditor.Mention): SEAttribute()
    data class Link(val value: String): SEAttribute()
}
