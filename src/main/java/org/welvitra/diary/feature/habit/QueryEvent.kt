/*
 * Singleton habit event with no data; every send reuses this object.
 */
package org.welvitra.diary.feature.habit

object QueryEvent : HabitEvent()
