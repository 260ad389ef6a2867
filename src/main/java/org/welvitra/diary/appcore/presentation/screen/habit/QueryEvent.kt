/*
 * Singleton event with no parameters, returned for the name "QueryEvent".
 */
package org.welvitra.diary.appcore.presentation.screen.habit

object QueryEvent  : HabitEvent()
