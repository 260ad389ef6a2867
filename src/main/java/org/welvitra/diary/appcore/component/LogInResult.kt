/*
 * Outcome of a login: either the signed-in user or cancellation.
 */
package org.welvitra.diary.appcore.component

import org.welvitra.diary.appcore.business.authentication.FirebaseUser

sealed class LogInResult {
    data class Success(val user: FirebaseUser): LogInResult()
    object Canceled: LogInResult()
}
