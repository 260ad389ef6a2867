package org.welvitra.diary.core.component

import kotlinx.serialization.Serializable

/**
 * Property names are the serialized keys, so renaming one changes the encoded form.
 */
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
