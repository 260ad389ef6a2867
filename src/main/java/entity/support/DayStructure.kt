/*
 * Immutable day layout of themes and blocks, with separate excluded lists.
 */
package entity.support

data class DayStructure(
    val themes: List<String>,
    val blocks: List<DayBlock>,
    val excludedThemes: List<String>,
    val excludedBlocks: List<DayBlock>,
    val allDayIndex: Int
) {
    init {
        // Duplicate info values among blocks throw IllegalArgumentException, and this also runs on
        // every copy; excludedBlocks are not checked.
        require(blocks.distinctBy { it.info }.size == blocks.size)
    }

    companion object {
        fun empty(): DayStructure {
            return DayStructure(
                themes = emptyList(),
                blocks = emptyList(),
                excludedThemes = emptyList(),
                excludedBlocks = emptyList(),
                allDayIndex = 0
            )
        }
    }
}
