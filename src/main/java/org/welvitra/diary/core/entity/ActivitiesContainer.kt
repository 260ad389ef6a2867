package org.welvitra.diary.core.entity

/**
 * Activities as a MutableList of ids.
 */
interface ActivitiesContainer: Entity {
    var activities: MutableList<String>
}
