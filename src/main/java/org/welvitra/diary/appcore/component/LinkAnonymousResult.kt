/*
 * Outcome of linking an anonymous account: the linked user, an email collision, or cancellation.
 */
package org.welvitra.diary.appcore.component

import org.welvitra.diary.appcore.business.authentication.FirebaseUser

sealed class LinkAnonymousResult {
    data class Success(val user: FirebaseUser): LinkAnonymousResult()
    data class UserCollision(val email: String): LinkAnonymousResult()
    object Canceled: LinkAnonymousResult()
}
