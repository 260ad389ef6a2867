/*
 * Serializable priority levels, one singleton object per level, for use in render data.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDDayThemePriority {
    @Serializable object Low: RDDayThemePriority()
    @Serializable object Medium: RDDayThemePriority()
    @Serializable object High: RDDayThemePriority()
}
