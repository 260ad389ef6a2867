package utils

/**
 * A markdown source line, by its kind, with its inline segments.
 */
sealed class Line(open val segments: List<LineSegment>) {
    data class Header1(override val segments: List<LineSegment>) : Line(segments)
    data class Header2(override val segments: List<LineSegment>) : Line(segments)
    data class Header3(override val segments: List<LineSegment>) : Line(segments)
    data class Normal(override val segments: List<LineSegment>) : Line(segments)
    data class Bullet(override val segments: List<LineSegment>) : Line(segments)
    data class Quote(override val segments: List<LineSegment>) : Line(segments)
}

/**
 * A run of text in one inline style.
 */
sealed class LineSegment(open val text: String) {
    data class Normal(override val text: String) : LineSegment(text)
    data class Bold(override val text: String) : LineSegment(text)
    data class Italic(override val text: String) : LineSegment(text)
    data class Strikethrough(override val text: String) : LineSegment(text)
}

/**
 * State of lineSegments while it walks a line: the segments done, the open marker ("*", "**",
 * "~", "~~") and where it started, and the text not yet assigned to a segment.
 */
class FoldHelper(
    val segments: MutableList<LineSegment>,
    var onPattern: String?,
    var processing: String,
    var patternStart: Int
)
