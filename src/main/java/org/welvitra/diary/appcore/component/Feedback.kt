package org.welvitra.diary.appcore.component

/**
 * One feedback message as written to the feedbacks tree; FeedbackUtils fills it field by field.
 */
class Feedback {
    var id: String = ""
    var type: String = ""
    var uid: String = ""
    var email: String? = null
    var text: String = ""
    var dateCreated: String = ""
    var deviceModel: String = ""
    var manufacture: String = ""
    var androidVersion: String = ""
    var appVersion: String = ""
    var errorMessage: String? = null
}
