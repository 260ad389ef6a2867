/*
 * Maps a TimelineFilter to its serializable form, converting only the mood.
 */
package serializable

import component.timeline.TimelineFilter

fun TimelineFilter.toSerializable(): TimelineFilterSerializable{
    return TimelineFilterSerializable(mood?.toSerializable(), feel, template)
}
