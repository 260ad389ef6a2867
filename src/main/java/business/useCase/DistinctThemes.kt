/*
 * Merges the excluded themes with the quick setter's additions and removes duplicates.
 */
package business.useCase

internal class DistinctThemes(
        private val quick: PlanningUseCase.SetThemesForDateQuick
) : (List<String>) -> List<String> {
    /**
     * distinct keeps first occurrences, so the caller's entries stay ahead of the added ones.
     */
    override fun invoke(excludedThemes: List<String>): List<String> =
            (excludedThemes + quick.addToExcludedThemes).distinct()
}
