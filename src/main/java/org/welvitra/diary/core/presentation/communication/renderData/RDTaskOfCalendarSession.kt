/*
 * Two render-data shapes for a task in a calendar session: a persisted task wrapped as a valid UI
 * item, or an anticipated entry holding repeat info and a scheduler string.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Both cases override id and swatch, so callers can read them without matching the case.
 */
sealed class RDTaskOfCalendarSession(open val id: String, open val swatch: RDSwatch?){
    data class Anticipated(override val id: String, val info: RDTaskRepeatInfo, val scheduler: String, override val swatch: RDSwatch?) : RDTaskOfCalendarSession(id, swatch)
    data class Persist(val entity: RDUIItem.Valid, override val id: String, override val swatch: RDSwatch?) : RDTaskOfCalendarSession(id, swatch)
}
