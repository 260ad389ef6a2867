/*
 * Result subtype carrying a fingerprint error message as a non-null string.
 */
package org.welvitra.diary.core.presentation.screen.lockScreen

import org.welvitra.diary.core.component.architecture.Result

data class FingerPrintError(val errorMessage: String): Result()
