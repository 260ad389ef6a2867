package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Render data for one habit. Entity and title are also passed to RDUIEntity. As a data class,
 * equality and copy cover every field here, so a new field changes when two instances compare
 * equal.
 */
data class RDUIHabit(override val entity: RDItem,
                     val title: String,
                     val successSectionsCount: Int,
                     val percentage: Int?,
                     val continuousSuccessCount: Int,
                     val slotsGoal: Int,
                     val swatch: RDSwatch,
                     val isFinished: Boolean,
                     val isPausedToday: Boolean,
                     val pauseRange: RDDateRange?,
                     val schedule: RDHabitSchedule,
                     val organizers: List<RDUIItem.Valid>,
                     val state: RDHabitEntityState,
                     val connectedTracker: RDUIItem?,
                     val order: Double,
                     val archived: Boolean
                     ): RDUIEntity(entity, title)
