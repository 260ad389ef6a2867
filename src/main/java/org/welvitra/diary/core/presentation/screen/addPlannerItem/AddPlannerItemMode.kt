package org.welvitra.diary.core.presentation.screen.addPlannerItem

/**
 * Mode of the add planner item screen
 */
sealed class AddPlannerItemMode {
    /**
     * Stateless singletons, so modes compare by identity.
     */
    object NewPlannerItem: AddPlannerItemMode()
    object FromHabits: AddPlannerItemMode()
    object FromHistory: AddPlannerItemMode()

}
