/*
 * Declares how quick feedback and requests to restore anonymous user data are sent, both as
 * suspending calls.
 */
package org.welvitra.diary.core.component

interface FeedbackUtils {

    suspend fun sendFeedback(
        text: String,
        uid: String,
        email: String?,
        errorMessage: String? = null
    )

    suspend fun sendRestoreAnonymousDataRequest(
        requestByUser: Boolean,
        anonymousUid: String,
        uid: String,
        email: String,
    )

}
