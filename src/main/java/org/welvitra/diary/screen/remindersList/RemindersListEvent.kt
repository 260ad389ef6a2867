/*
 * Open base type that the reminders list screen events extend.
 */
package org.welvitra.diary.screen.remindersList

import org.welvitra.diary.appcore.architecture.Event

open class RemindersListEvent: Event()
