/*
 * Extends the HasHabit marker with a nullable, mutable habit string that implementers must
 * provide.
 */
package org.welvitra.diary.appcore.entity

interface HabitContainer: HasHabit {
    var habit: String?
}
