/*
 * Render-data state for the reminders list; its own single field is a flag.
 */
package org.welvitra.diary.core.presentation.screen.remindersList

import presentation.communication.renderData.RDState

data class RDRemindersListState(
        val nothing: Boolean
) : RDState()
