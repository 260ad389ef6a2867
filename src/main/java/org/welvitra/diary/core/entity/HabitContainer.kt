/*
 * Entity that also holds one nullable habit string, null when unset.
 */
package org.welvitra.diary.core.entity

interface HabitContainer : Entity {
    var habit: String?
}
