/*
 * Specialises InjectorHolder for the log-in coordinator and LogInInjector and adds no behaviour of
 * its own.
 */
package org.welvitra.diary.screen.login

import org.welvitra.diary.android.viewController.InjectorHolder
import org.welvitra.diary.appcore.presentation.screen.logIn.LogInCoordinator

class LogInInjectorHolder : InjectorHolder<LogInCoordinator, LogInInjector>()
