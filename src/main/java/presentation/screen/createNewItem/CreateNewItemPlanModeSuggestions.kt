/*
 * Immutable bundle of data for plan-mode item creation.
 */
package presentation.screen.createNewItem

import entity.DayBlockInfo
import entity.DayThemeInfo
import entity.support.dateScheduler.SchedulingDate
import entity.support.ui.UIDayThemeInfo
import entity.support.ui.UITask

/**
 * selectedDate and its concrete themes may be null, while the task, suggestion and block lists are
 * always present, though possibly empty.
 */
data class CreateNewItemPlanModeSuggestions (
        val selectedDate: SchedulingDate?,
        val concreteSelectedDateThemes: List<DayThemeInfo>?,
        val onGoingTasks: List<UITask>,
        val blockSuggestions: List<DayBlockInfo>,
        val dayThemeSuggestions: List<UIDayThemeInfo>,
        val allBlocks: List<DayBlockInfo>
)
