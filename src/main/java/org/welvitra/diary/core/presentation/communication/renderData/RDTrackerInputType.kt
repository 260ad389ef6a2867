/*
 * Closed set of tracker input kinds, Event and State, each a singleton object.
 */
package org.welvitra.diary.core.presentation.communication.renderData

sealed class RDTrackerInputType {
    object Event : RDTrackerInputType()
    object State : RDTrackerInputType()
}
