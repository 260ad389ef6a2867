/*
 * A non-empty list of section names, ordered from root to leaf.
 */
package value

data class SectionPath(val sections: List<String>) {
    init {
        require(sections.isNotEmpty())
    }

    companion object {
        fun single(section: String) = SectionPath(listOf(section))
    }
}
