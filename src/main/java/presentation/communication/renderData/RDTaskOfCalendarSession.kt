/*
 * Render-data form of a calendar session's task: either a persisted item or an anticipated repeat
 * with its scheduler string.
 */
package presentation.communication.renderData

sealed class RDTaskOfCalendarSession(open val id: String, open val swatch: RDSwatch?) {
    data class Persist(val entity: RDUIItem.Valid, override val id: String, override val swatch: RDSwatch?): RDTaskOfCalendarSession(id, swatch)
    data class Anticipated(override val id: String, val info: RDTaskRepeatInfo, val scheduler: String, override val swatch: RDSwatch?): RDTaskOfCalendarSession(id, swatch)
}
