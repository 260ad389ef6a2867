/*
 * Three theme priority levels, each held as a singleton render-data object.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDDayThemePriority {
    object High: RDDayThemePriority()
    object Low: RDDayThemePriority()
    object Medium: RDDayThemePriority()
}
