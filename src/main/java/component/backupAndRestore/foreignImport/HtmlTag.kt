/*
 * Defines fixed opening-prefix and closing-tag pairs for block and inline HTML elements, and
 * classifies a block of raw HTML by the block pair it starts and ends with. Each tag is a
 * singleton object nested under Segment or Inline, and the private constructors limit the tags to
 * these nested objects. matchSegmentTag consults only Segment tags.
 */
package component.backupAndRestore.foreignImport

abstract class HtmlTag private constructor(
    val start: String, 
    val end: String,
    ) {
    
    abstract class Segment private constructor(start: String, end: String) : HtmlTag(start, end) {
        object H1 : Segment("<h1", "</h1>")
        object H2 : Segment("<h2", "</h2>")
        object H3 : Segment("<h3", "</h3>")
        object P : Segment("<p", "</p>")
        object Quote : Segment("<blockquote", "</blockquote>")
        /**
         * This prefix also begins with "<ul", so it overlaps Bullet and must be tested before it
         * in matchSegmentTag.
         */
        object Checkbox : Segment("""<ul class="task"""", "</ul>")
        object Bullet : Segment("<ul", "</ul>")
        object Numbered : Segment("<ol", "</ol>")
    }
    
    abstract class Inline private constructor(start: String, end: String) : HtmlTag(start, end) {
        object Bold : Inline("<strong", "</strong>")
        object Italic : Inline("<em", "</em>")
        object Underline : Inline("""<span style="text-decoration: underline;"""", "</span>")
        object Strikethrough : Inline("<del", "</del>")
        object Link : Inline("<a", "</a>")
    }
    
    companion object {
        /**
         * Returns the first Segment, in this order, whose start prefix and end tag both match the
         * whole text, or null if none do (including for empty text). Prefixes omit the closing '>'
         * so that tags with attributes match: "<p class=x>hi</p>" gives P.
         */
        fun matchSegmentTag(rawText: String): HtmlTag? {
            return when {
                rawText.startsWith(Segment.H1.start) && rawText.endsWith(Segment.H1.end) -> Segment.H1
                rawText.startsWith(Segment.H2.start) && rawText.endsWith(Segment.H2.end) -> Segment.H2
                rawText.startsWith(Segment.H3.start) && rawText.endsWith(Segment.H3.end) -> Segment.H3
                rawText.startsWith(Segment.P.start) && rawText.endsWith(Segment.P.end) -> Segment.P
                rawText.startsWith(Segment.Quote.start) && rawText.endsWith(Segment.Quote.end) -> Segment.Quote
                rawText.startsWith(Segment.Checkbox.start) && rawText.endsWith(Segment.Checkbox.end) -> Segment.Checkbox
                rawText.startsWith(Segment.Bullet.start) && rawText.endsWith(Segment.Bullet.end) -> Segment.Bullet
                rawText.startsWith(Segment.Numbered.start) && rawText.endsWith(Segment.Numbered.end) -> Segment.Numbered
                else -> null
            }
        }
    }
}
