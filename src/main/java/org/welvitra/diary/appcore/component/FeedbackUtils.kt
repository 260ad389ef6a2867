/*
 * Builds or sends feedback; email is nullable and errorMessage defaults to null.
 */
package org.welvitra.diary.appcore.component

interface FeedbackUtils {
    fun sendFeedback(text: String, uid: String, email: String?, errorMessage: String? = null)
    fun makeFeedback(text: String, uid: String, email: String?, errorMessage: String? = null): Feedback
}
