/*
 * Two fixed input kinds, Event and State, where defaultValue returns Event.
 */
package entity.support.tracker

sealed class TrackerInputType {
    object Event: TrackerInputType()
    object State: TrackerInputType()

    companion object {
        fun defaultValue(): Event = Event
    }
}
