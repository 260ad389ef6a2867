/*
 * Folder path as non-empty segments, flattened by concatenation and rebuilt by splitting every 20
 * characters.
 */
package value

data class FolderPath(val segments: List<String>) {
    init {
        // Segments are fixed-width (20 chars) and must sort below the all-'z' value
        require(segments.isNotEmpty())
        require(segments.all { it.length == 20 })
        require(segments.all { it < "zzzzzzzzzzzzzzzzzzzz" })
    }

    val stringValue get() = segments.joinToString("")
    val lastSegment: String get() = segments.last()

    companion object {
        fun single(segment: String) = FolderPath(listOf(segment))
        // Empty input, or any length that is not a multiple of 20, fails the init checks.
        fun fromStringValue(string: String): FolderPath = FolderPath(string.chunked(20))
    }
}
