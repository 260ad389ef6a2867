/*
 * Adds a nullable, mutable habitRecord string directly to an Entity, with no HasX marker in
 * between.
 */
package org.welvitra.diary.appcore.entity

interface HabitRecordContainer: Entity {
    var habitRecord: String?
}
