/*
 * Converts TimelineConfigs to its serializable form; a null UI filter stays null.
 */
package serializable

import presentation.screen.newTimeline.TimelineConfigs

fun TimelineConfigs.toSerializable() : TimelineConfigsSerializable{
    return TimelineConfigsSerializable(scope.toSerializable(), uiFilter?.toSerializable())
}
