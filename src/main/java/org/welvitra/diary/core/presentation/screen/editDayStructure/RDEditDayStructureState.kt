/*
 * Render-data snapshot of the screen state, in which the day structure is held as a serialized
 * string rather than an object.
 */
package org.welvitra.diary.core.presentation.screen.editDayStructure

import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIDayStructure

data class RDEditDayStructureState(
        val dataInitialized: Boolean,
        val date: RDDateTimeDate?,
        val ui: RDUIDayStructure?,
        val data: String?
) : RDState()
