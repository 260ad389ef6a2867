/*
 * Models one serializable feedback record and adds read-only views over it. The extensions build
 * on each other: comment mirrors bodyText, and filterErrorMessageContain uses the null-safe error
 * message to match a substring, logging any non-blank comment on a match.
 */
package org.welvitra.diary.core.component

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.extensionFunction.loge

@Serializable
data class Feedback(
    var type: String,
    var id: String,
    var uid: String,
    var email: String? = null,
    var dateCreated: String,
    var deviceModel: String,
    var manufacture: String,
    var androidVersion: String,
    var appVersion: String,
    var bodyText: String,
    var errorMessage: String? = null,
) {
    companion object {
        val TYPE_REVIEW_REQUEST = "reviewRequest"
        val TYPE_QUICK_FEEDBACK = "quickFeedback"
    }
}

val Feedback.errorMessageNN: String
    get() = errorMessage.orEmpty()

val Feedback.comment: String
    get() = bodyText

val Feedback.hasComment: Boolean
    get() = comment.isNotBlank()

fun Feedback.printNonEmptyComment(prefix: String) {
    if (comment.isNotBlank()) {
        loge { "$prefix: $comment" }
    }
}

/**
 * Returns whether the error message contains text, treating a null message as empty; only a match
 * logs the comment.
 */
fun Feedback.filterErrorMessageContain(text: String, logPrefix: String): Boolean {
    if (errorMessageNN.contains(text)) {
        printNonEmptyComment(logPrefix)
        return true
    } else return false
}
