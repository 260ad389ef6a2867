/*
 * Packs a quick feedback message with device and app details and writes it to the Realtime
 * Database under a feedbacks node, indexed several ways at once. makeFeedback fills in a fresh
 * push id and the device fields. getMapToUpdateFeedback then fans the same value map out to paths
 * keyed by id, device model, user, app version and type. The private sendFeedback submits all of
 * them in one updateChildren call, so every copy is written together. Restore requests for
 * anonymous data follow the same pattern under their own node.
 */
package app.ixbetro.ixbetro.component

import android.os.Build
import android.text.TextUtils
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import org.welvitra.diary.core.component.Feedback
import org.welvitra.diary.core.component.FeedbackUtils
import org.welvitra.diary.core.extensionFunction.dateStringFormatISO
import org.welvitra.diary.data.repository.firebaseUpdateMapper.FirebaseUpdateMapper

object FeedbackUtilsImpl : FeedbackUtils {
    private fun generateFeedbackId(): String {
        // push() makes a unique key locally without contacting the server, and nothing is written
        // to the node here.
        return getFeedbackRef().child("all").push().key!!
    }

    private fun getFeedbackRef(): DatabaseReference {
        return FirebaseDatabase.getInstance().reference.child("feedbacks")
    }

    private fun getMapToUpdateFeedback(feedback: Feedback): HashMap<String, Any?> {
        // Every fan-out path ends in the feedback id, so an empty id is rejected before any map is
        // built.
        if (TextUtils.isEmpty(feedback.id)) {
            throw IllegalArgumentException("Feedback don't have an id")
        }

        val feedbackValues = HashMap<String, Any?>()
        feedbackValues["type"] = feedback.type
        feedbackValues["id"] = feedback.id
        feedbackValues["uid"] = feedback.uid
        feedbackValues["email"] = feedback.email
        feedbackValues["text"] = feedback.bodyText
        feedbackValues["dateCreated"] = feedback.dateCreated
        feedbackValues["deviceModel"] = feedback.deviceModel
        feedbackValues["manufacture"] = feedback.manufacture
        feedbackValues["androidVersion"] = feedback.androidVersion
        feedbackValues["appVersion"] = feedback.appVersion
        feedbackValues["errorMessage"] = feedback.errorMessage

        val childUpdates = HashMap<String, Any?>()
        childUpdates[FirebaseUpdateMapper.getMapPath("all", feedback.id)] = feedbackValues
        childUpdates[FirebaseUpdateMapper.getMapPath("deviceModels", feedback.deviceModel, feedback.id)] = feedbackValues
        childUpdates[FirebaseUpdateMapper.getMapPath("users", feedback.uid, feedback.id)] = feedbackValues
        // Database keys cannot contain '.', so a version such as 5.1 is stored under the key 5,1.
        childUpdates[FirebaseUpdateMapper.getMapPath("appVersions", feedback.appVersion.replace(".", ","), feedback.id)] = feedbackValues
        childUpdates[FirebaseUpdateMapper.getMapPath("types", feedback.type, feedback.id)] = feedbackValues
        // Only feedback that carries an error message is also indexed under error.
        if (feedback.errorMessage != null) {
            childUpdates[FirebaseUpdateMapper.getMapPath("error", feedback.id)] = feedbackValues
        }
        return childUpdates
    }

    private fun sendFeedback(feedback: Feedback) {
        val childUpdates = getMapToUpdateFeedback(feedback)
        // A multi-path updateChildren applies all the paths atomically: either every copy is
        // written or none is.
        getFeedbackRef().updateChildren(childUpdates)
    }

    fun makeFeedback(text: String, uid: String, email: String?, errorMessage: String?) = Feedback(
            Feedback.TYPE_QUICK_FEEDBACK,
            generateFeedbackId(),
            uid, email, bodyText = text,
            errorMessage = errorMessage,
            dateCreated = System.currentTimeMillis().dateStringFormatISO(),
            deviceModel = "${Build.MODEL} - ${Build.DEVICE}",
            manufacture = Build.MANUFACTURER,
            androidVersion = Build.VERSION.RELEASE,
            appVersion = "5.1.5")

    /**
     * Builds the Feedback, which takes a new id and the current device details, and passes it to
     * the private overload that takes a Feedback.
     */
    override suspend fun sendFeedback(text: String, uid: String, email: String?, errorMessage: String?) = sendFeedback(makeFeedback(text, uid, email, errorMessage))

    /**
     * Filed like a feedback: the request under "byUser" or "auto", and a copy under "backup" with
     * the same id, in one updateChildren call.
     */
    override suspend fun sendRestoreAnonymousDataRequest(requestByUser: Boolean, anonymousUid: String, uid: String, email: String) {
        val ref = FirebaseDatabase.getInstance().reference.child("restoreAnonymousRequest")
        val id = ref.child("backup").push().key!!
        val values = hashMapOf<String, Any?>("id" to id, "requestDate" to System.currentTimeMillis().dateStringFormatISO(),
                "requestByUser" to requestByUser, "anonymousUid" to anonymousUid, "uid" to uid, "email" to email)
        ref.updateChildren(mapOf((if (requestByUser) "byUser/" else "auto/") + id to values, "backup/$id" to values))
    }

}
