/*
 * Merges the blocks of several day themes into one list in first-seen order, dropping a later
 * theme's block when a block with equal info is already collected; an empty theme list gives an
 * empty list.
 */
package business.useCase

import entity.DayThemeInfo
import entity.support.DayBlock

object PlanningUseCaseLoadBlocksSuggestionsFromThemesFilter : Function1<List<DayThemeInfo>, List<DayBlock>> {
    override fun invoke(themes: List<DayThemeInfo>): List<DayBlock> {
        return if (themes.isEmpty()) {
            emptyList<DayBlock>()
        } else {
            // Example: themes [A, B] and [B, C] give [A, B, C].
            val blocks = themes.first().blocks.toMutableList()
            // Add each theme's blocks whose info is not already collected
            themes.forEach { theme ->
                blocks.addAll(theme.blocks.filter { block -> blocks.count { it.info == block.info } == 0 })
            }
            blocks
        }
    }
}
