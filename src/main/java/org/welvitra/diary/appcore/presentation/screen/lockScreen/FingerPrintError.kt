/*
 * Result carrying a fingerprint error message, which LockScreenResultComposer turns into view
 * state.
 */
package org.welvitra.diary.appcore.presentation.screen.lockScreen

import org.welvitra.diary.appcore.architecture.Result

data class FingerPrintError(val errorMessage: String): Result()
