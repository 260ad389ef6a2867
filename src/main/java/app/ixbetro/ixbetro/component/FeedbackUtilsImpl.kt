package app.ixbetro.ixbetro.component

import android.os.Build
import android.text.TextUtils
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import org.welvitra.diary.core.component.Feedback
import org.welvitra.diary.core.component.FeedbackUtils
import org.welvitra.diary.core.extensionFunction.dateStringFormatISO

object FeedbackUtilsImpl : FeedbackUtils {
    private fun generateFeedbackId(): String {
        // push() makes a unique key on the client without writing anything. A child of the root
        // always has a key.
        return getFeedbackRef().child("all").push().key!!
    }

    private fun getFeedbackRef(): DatabaseReference {
        return FirebaseDatabase.getInstance().reference.child("feedbacks")
    }

    private fun getMapToUpdateFeedback(feedback: Feedback): HashMap<String, Any?> {
        // The id keys every index path below, so an empty id is rejected before anything is built.
        if (TextUtils.isEmpty(feedback.id)) {
            throw IllegalArgumentException("Feedback don't have an id")
        }

        val feedbackValues = HashMap<String, Any?>()
        feedbackValues["type"] = feedback.type
        feedbackValues["id"] = feedback.id
        feedbackValues["uid"] = feedback.uid
        feedbackValues["email"] = feedback.email
        feedbackValues["text"] = feedback.text
        feedbackValues["dateCreated"] = feedback.dateCreated
        feedbackValues["deviceModel"] = feedback.deviceModel
        feedbackValues["manufacture"] = feedback.manufacture
        feedbackValues["androidVersion"] = feedback.androidVersion
        feedbackValues["appVersion"] = feedback.appVersion
        feedbackValues["errorMessage"] = feedback.errorMessage

        // The same values are written under each index path. A single updateChildren call applies
        // all paths together.
        val childUpdates = HashMap<String, Any?>()
        childUpdates[FirebaseUtils.getMapPath("all", feedback.id)] = feedbackValues
        childUpdates[FirebaseUtils.getMapPath("deviceModels", feedback.deviceModel, feedback.id)] = feedbackValues
        childUpdates[FirebaseUtils.getMapPath("users", feedback.uid, feedback.id)] = feedbackValues
        // Realtime Database keys cannot hold '.', so "5.1.5" is stored as "5,1,5".
        childUpdates[FirebaseUtils.getMapPath("appVersions", feedback.appVersion.replace(".", ","), feedback.id)] = feedbackValues
        childUpdates[FirebaseUtils.getMapPath("types", feedback.type, feedback.id)] = feedbackValues
        // Only feedback that has an error message is indexed under "error".
        if (feedback.errorMessage != null) {
            childUpdates[FirebaseUtils.getMapPath("error", feedback.id)] = feedbackValues
        }
        return childUpdates
    }

    private fun sendFeedback(feedback: Feedback) {
        val childUpdates = getMapToUpdateFeedback(feedback)
        // The returned task is not observed, so a failed write is not reported to the caller.
        getFeedbackRef().updateChildren(childUpdates)
    }

    fun makeFeedback(text: String, uid: String, email: String?, errorMessage: String?) = Feedback(
            Feedback.TYPE_QUICK_FEEDBACK,
            generateFeedbackId(),
            uid, email, text,
            errorMessage,
            System.currentTimeMillis().dateStringFormatISO(),
            "${Build.MODEL} - ${Build.DEVICE}",
            Build.MANUFACTURER,
            Build.VERSION.RELEASE,
            "5.1.5")

    override suspend fun sendFeedback(text: String, uid: String, email: String?, errorMessage: String?) = sendFeedback(makeFeedback(text, uid, email, errorMessage))

}
