/*
 * Result carrying one typed digit for the PIN confirmation step.
 */
package org.welvitra.diary.appcore.presentation.screen.setLockScreenPin

import org.welvitra.diary.appcore.architecture.Result

data class ToAddToConfirmPin(val digit: Int) : Result()
