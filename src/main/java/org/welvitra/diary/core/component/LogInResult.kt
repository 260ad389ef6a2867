/*
 * Outcome of logging in: either the signed-in user or cancellation.
 */
package org.welvitra.diary.core.component

import org.welvitra.diary.core.data.FirebaseUser

sealed class LogInResult {

    data class Success(val user: FirebaseUser): LogInResult()
    object Canceled: LogInResult()
}
