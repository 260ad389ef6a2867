package org.welvitra.diary.core.entity

/**
 * Activities are a read-only List, so changing them means assigning a new list.
 */
interface ActivitiesContainer: Entity {
    var activities: List<String>
}
