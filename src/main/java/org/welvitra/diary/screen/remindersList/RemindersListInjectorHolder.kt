/*
 * Holds the reminders list coordinator and injector through the shared base.
 */
package org.welvitra.diary.screen.remindersList

import org.welvitra.diary.android.viewController.InjectorHolder

class RemindersListInjectorHolder : InjectorHolder<RemindersListCoordinator, RemindersListInjector>()
