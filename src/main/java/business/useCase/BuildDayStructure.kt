/*
 * Builds a fresh DayStructure from a fixed list of theme infos and the excluded themes the caller
 * passes in.
 */
package business.useCase

import entity.DayThemeInfo
import entity.support.DayStructure
import operation.planning.combinedDayBlocks

internal class BuildDayStructure(
        private val themes: List<DayThemeInfo>
) : (List<String>) -> DayStructure {
    /**
     * Theme ids keep the order of the theme list; the fourth argument starts empty and the fifth
     * starts at zero.
     */
    override fun invoke(excludedThemes: List<String>): DayStructure =
        DayStructure(
                themes.map { theme -> theme.id },
                themes.combinedDayBlocks(),
                excludedThemes,
                emptyList(),
                0
        )
}
