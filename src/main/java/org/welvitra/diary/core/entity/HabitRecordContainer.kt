/*
 * Declares an entity contract that carries a habit record as a nullable string.
 */
package org.welvitra.diary.core.entity

interface HabitRecordContainer: Entity {
    var habitRecord: String?
}
