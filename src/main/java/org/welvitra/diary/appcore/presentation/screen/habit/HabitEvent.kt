/*
 * Sealed root of the habit-screen events, which lets the composer's when stay exhaustive.
 */
package org.welvitra.diary.appcore.presentation.screen.habit

import org.welvitra.diary.appcore.architecture.Event

sealed class HabitEvent: Event()
