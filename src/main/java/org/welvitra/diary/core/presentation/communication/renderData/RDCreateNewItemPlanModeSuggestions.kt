/*
 * Render-data form of the plan-mode suggestions used when creating a new item; the selected date
 * and the concrete date themes may be null.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDCreateNewItemPlanModeSuggestions(
        val selectedDate: RDSchedulingDate?,
        val concreteSelectedDateThemes: List<RDUIItem.Valid>?,
        val onGoingTasks: List<RDUITask>,
        val blockSuggestions: List<RDUIItem.Valid>,
        val dayThemeSuggestions: List<RDUIDayThemeInfo>,
        val allBlocks: List<RDUIItem.Valid>
)
