/*
 * Sealed root for reminders list events, so a when over it can be exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.remindersList

import org.welvitra.diary.core.component.architecture.Event

sealed class RemindersListEvent : Event()
