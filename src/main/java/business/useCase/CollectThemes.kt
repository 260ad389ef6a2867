/*
 * Flattens day structures into one list of themes, with each structure's themes followed by its
 * excluded themes.
 */
package business.useCase

import entity.support.DayStructure

internal object CollectThemes : (List<DayStructure>) -> List<String> {
    override fun invoke(structures: List<DayStructure>): List<String> =
            mutableListOf<String>().apply {
                // Nothing is removed here, so a theme found in several structures appears once for
                // each time it occurs.
                structures.forEach { structure ->
                    addAll(structure.themes + structure.excludedThemes)
                }
            }
}
