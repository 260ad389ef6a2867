/*
 * Result that carries the next lock screen PIN State to apply.
 */
package org.welvitra.diary.appcore.presentation.screen.lockScreen

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateState(val state: LockScreenViewState.State): Result()
