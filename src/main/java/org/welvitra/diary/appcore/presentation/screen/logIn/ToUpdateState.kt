/*
 * Result that carries a LogInViewState.StateData value for the login view.
 */
package org.welvitra.diary.appcore.presentation.screen.logIn

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateState(val state: LogInViewState.StateData): Result()
