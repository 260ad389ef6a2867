/*
 * Singleton event that HabitStringsHelper builds for the name "MarkAsNotFinishedEvent".
 */
package org.welvitra.diary.appcore.presentation.screen.habit

object MarkAsNotFinishedEvent : HabitEvent() {
}
