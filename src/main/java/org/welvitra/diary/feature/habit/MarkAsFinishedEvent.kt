/*
 * Singleton habit event with no data; every dispatch shares one instance.
 */
package org.welvitra.diary.feature.habit

object MarkAsFinishedEvent : HabitEvent()
