/*
 * Render model for repeat info: a title, organizer items and an optional swatch.
 */
package presentation.communication.renderData

data class RDTaskRepeatInfo(val title: String, val organizers: List<RDItem>, val swatch: RDSwatch?)
