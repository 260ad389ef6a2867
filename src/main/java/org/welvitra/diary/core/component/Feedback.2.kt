package org.welvitra.diary.core.component

import org.welvitra.diary.core.extensionFunction.loge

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
 * Returns true and logs any non-blank comment when the error message contains text; a null message
 * is treated as empty.
 */
fun Feedback.filterErrorMessageContain(text: String, logPrefix: String): Boolean {
    if (errorMessageNN.contains(text)) {
        printNonEmptyComment(logPrefix)
        return true
    } else return false
}
