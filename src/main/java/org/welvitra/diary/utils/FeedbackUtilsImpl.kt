/*
 * Builds feedback records stamped with device and app details and writes them to the Firebase
 * Realtime Database under the "feedbacks" node. It can also open an email chooser prefilled with
 * the same device details. sendFeedback builds the record with makeFeedback and then hands it to
 * saveFeedback. saveFeedback must set the id first, because buildUpdates rejects a record without
 * one. One updateChildren call then writes the same record under several index paths.
 */
package org.welvitra.diary.utils

import org.welvitra.diary.data.repository.firebaseUpdateMapper.FirebaseUpdateMapper
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.widget.Toast
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import org.welvitra.diary.R
import org.welvitra.diary.appcore.component.Feedback
import org.welvitra.diary.appcore.component.FeedbackUtils
import org.welvitra.diary.appcore.extensionFunction.formatSimpleDateWithYear
import org.welvitra.diary.utils.extensionFunction.getAppContext

object FeedbackUtilsImpl: FeedbackUtils {

    private fun saveFeedback(feedback: Feedback) {
        // The id comes from a push key under "all" and must be set before buildUpdates, which
        // needs it for every path.
        feedback.id = newFeedbackId()
        val updates = buildUpdates(feedback)
        // A single multi-path update writes all index copies together; the returned task is not
        // observed, so write failures are not reported here.
        getFeedbackRef().updateChildren(updates)
    }

    override fun sendFeedback(text: String, uid: String, email: String?, errorMessage: String?) {
        saveFeedback(makeFeedback(text, uid, email, errorMessage))
    }

    override fun makeFeedback(
        text: String,
        uid: String,
        email: String?,
        errorMessage: String?
        ): Feedback {
        val feedback = Feedback().apply {
            this.text = text
            type = "quickFeedback"
            androidVersion = Build.VERSION.RELEASE
            manufacture = Build.MANUFACTURER
            deviceModel = Build.MODEL + " - " + Build.DEVICE
            appVersion = "4.11.1"
            // The creation time is stored as a formatted date string, not as milliseconds.
            dateCreated = System.currentTimeMillis().formatSimpleDateWithYear()
            this.uid = uid
            this.email = email
            this.errorMessage = errorMessage
        }
        return feedback
    }

    fun sendEmailWithInfo(activity: Activity) {
        val myEmail = arrayOf("support@mail.example")
        val message = "Manufacture: ${Build.MANUFACTURER}\n" +
                "Device: ${Build.MODEL} - ${Build.DEVICE}\n" +
                "Android: ${Build.VERSION.RELEASE}\n" +
                "Uid: ${org.welvitra.diary.MyApplication.getContext().userScopeInjector?.uid()}\n" +
                "App version: ${"4.11.1"}" + "\n\n" +
                activity.getString(R.string.email_template)

        val emailIntent = Intent(Intent.ACTION_SEND).apply {
            data = Uri.parse("mailto:")
            type = "text/plain"

            // EXTRA_EMAIL takes an array of recipient addresses.
            putExtra(Intent.EXTRA_EMAIL, myEmail)
            putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
            putExtra(Intent.EXTRA_TEXT, message)
        }
        try {
            // A chooser lets the user pick a mail app; if none can handle the intent, a toast is
            // shown instead of a crash.
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(activity, "There is no email client installed.", Toast.LENGTH_SHORT).show()
        }
    }

    private fun buildUpdates(feedback: Feedback): HashMap<String, Any?> {
        // TextUtils.isEmpty is true for both null and an empty id.
        if (TextUtils.isEmpty(feedback.id)) {
            throw IllegalArgumentException("Feedback don't have an id")
        }

        val feedbackMap = hashMapOf<String, Any?>().apply {
            put("type", feedback.type)
            put("id", feedback.id)
            put("uid", feedback.uid)
            put("email", feedback.email)
            put("text", feedback.text)
            put("dateCreated", feedback.dateCreated)
            put("deviceModel", feedback.deviceModel)
            put("manufacture", feedback.manufacture)
            put("androidVersion", feedback.androidVersion)
            put("appVersion", feedback.appVersion)
            put("errorMessage", feedback.errorMessage)
        }

        // the same feedback is written under several index paths
        val updates = hashMapOf<String, Any?>().apply {
            put(FirebaseUpdateMapper.getMapPath("all", feedback.id), feedbackMap)
            put(FirebaseUpdateMapper.getMapPath("deviceModels", feedback.deviceModel, feedback.id), feedbackMap)
            put(FirebaseUpdateMapper.getMapPath("users", feedback.uid, feedback.id), feedbackMap)
            // Realtime Database keys may not contain '.', so the version's dots become commas in
            // the path.
            put(FirebaseUpdateMapper.getMapPath("appVersions", feedback.appVersion.replace(".", ","), feedback.id), feedbackMap)
            put(FirebaseUpdateMapper.getMapPath("types", feedback.type, feedback.id), feedbackMap)
            if (feedback.errorMessage != null) {
                // The "error" index is written only for feedback that carries an error message.
                put(FirebaseUpdateMapper.getMapPath("error", feedback.id), feedbackMap)
            }
        }
        return updates
    }

    private fun getFeedbackRef(): DatabaseReference = FirebaseDatabase.getInstance().reference.child("feedbacks")

    /**
     * push() creates a unique, time-ordered key on the client without writing anything.
     */
    private fun newFeedbackId(): String = getFeedbackRef().child("all").push().key!!

}
