/*
 * Sealed root of reminders list events, so a when over them is exhaustive.
 */
package org.welvitra.diary.appcore.presentation.screen.remindersList

import org.welvitra.diary.appcore.architecture.Event

sealed class RemindersListEvent: Event()
