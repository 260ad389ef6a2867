/*
 * Holds plan-mode suggestions in render form; the selected date and its themes are nullable, but
 * the four lists are not.
 */
package presentation.communication.renderData

data class RDCreateNewItemPlanModeSuggestions(
    val selectedDate: RDSchedulingDate?,
    val concreteSelectedDateThemes: List<RDUIItem.Valid>?,
    val onGoingTasks: List<RDUITask>,
    val blockSuggestions: List<RDUIItem.Valid>,
    val dayThemeSuggestions: List<RDUIDayThemeInfo>,
    val allBlocks: List<RDUIItem.Valid>,
)
