/*
 * Converts a domain UITimelineScope into its render-data counterpart of the same subtype, copying
 * plain values as they are.
 */
@file:JvmName("RDUITimelineScopeKt")

package presentation.communication.renderData

import entity.support.ui.UITimelineScope

fun UITimelineScope.toRD(): RDUITimelineScope {
    // This when has no else branch, so as an expression it compiles only because these two cases
    // cover every subtype.
    return when (this) {
        is UITimelineScope.Main -> {
            // Filter and range are converted only when present, and a null stays null.
            RDUITimelineScope.Main(
                    jsonString = jsonString,
                    name = name,
                    filter = filter?.toRD(),
                    range = range?.toRD(),
                    dateAscending = dateAscending,
                    showHidden = showHidden
            )
        }
        is UITimelineScope.Organizer -> {
            // Each private label is converted on its own, and the list keeps its order.
            RDUITimelineScope.Organizer(
                    jsonString = jsonString,
                    name = name,
                    filter = filter?.toRD(),
                    range = range?.toRD(),
                    dateAscending = dateAscending,
                    showHidden = showHidden,
                    privateLabels = privateLabels.map { it.toRD() }
            )
        }

    }
}
