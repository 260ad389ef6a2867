/*
 * Holds optional timeline criteria; a null field imposes no condition.
 */
package component.timeline

import entity.support.mood.Mood

data class TimelineFilter(
    val mood: Mood? = null,
    val feel: String? = null,
    val template: String? = null,
)
