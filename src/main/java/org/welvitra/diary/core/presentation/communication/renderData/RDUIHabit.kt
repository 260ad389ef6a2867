package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Render data for one habit. Entity and title also go to RDUIOrganizer with the organizer fields.
 * As a data class, equality and copy cover every field here, so a new field changes when two
 * instances compare equal.
 */
data class RDUIHabit(override val entity: RDItem,
                     override val displayingTitle: String,
                     val successSectionsCount: Int?,
                     val percentage: Int?,
                     val continuousSuccessCount: Int?,
                     override val swatch: RDSwatch,
                     val isFinished: Boolean,
                     val isPausedToday: Boolean,
                     val pauseRange: RDDateRange?,
                     val organizers: List<RDUIItem.Valid>,
                     override val autoAddExclusions: List<RDItem>,
                     val state: RDHabitEntityState,
                     val order: Double,
                     override val archived: Boolean,
                     override val attachments: List<RDUIAttachment>?,
                     override val viewConfigs: RDOrganizerViewConfigs,
                     val description: String
                     ): RDUIOrganizer(entity, displayingTitle, swatch, archived, attachments, autoAddExclusions, viewConfigs)
