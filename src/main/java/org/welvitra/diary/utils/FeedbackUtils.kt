/*
 * Builds a feedback record from the user's text, uid and email plus device details, and writes it
 * to the Firebase Realtime Database under the feedbacks node. sendFeedback runs makeFeedback and
 * then saveFeedback. saveFeedback takes a push key as the id first and only then builds the update
 * map, because buildUpdates rejects a record without an id. The same value map is fanned out to
 * five index paths in one updateChildren call. sendEmailWithInfo is separate: it opens an email
 * chooser prefilled with the same device details.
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
import java.io.IOException

object FeedbackUtils {


    @Throws(IOException::class)
    private fun saveFeedback(feedback: Feedback) {
        feedback.id = generateFeedbackId()
        val map = buildUpdates(feedback)
        // A multi-path update applies all of its paths together or none of them; the returned task
        // is not awaited, so this returns before the write finishes.
        getFeedbackRef().updateChildren(map)
    }

    @Throws(IOException::class)
    fun sendFeedback(text: String, uid: String, email: String?



    ) {
        val feedback = makeFeedback(text, uid, email)
        saveFeedback(feedback)
    }

    fun makeFeedback(text: String, uid: String, email: String?


    ): Feedback {
        val feedback = Feedback()
        feedback.text = text
        feedback.type = "quickFeedback"
        feedback.androidVersion = Build.VERSION.RELEASE
        feedback.manufacture = Build.MANUFACTURER
        // buildUpdates later turns this combined string into a path segment under deviceModels.
        feedback.deviceModel = Build.MODEL + " - " + Build.DEVICE
        feedback.appVersion = "3.0.3"
        feedback.dateCreated = Utils.getDateDayOfMonthMonthYearDate(System.currentTimeMillis())
        feedback.uid = uid
        feedback.email = email

        return feedback

    }

    fun sendEmailWithInfo(activity: Activity) {
        val to = arrayOf("feedback@mail.example")
        val info = "Manufacture: " + Build.MANUFACTURER + "\n" +
                "Device: " + Build.MODEL + " - " + Build.DEVICE + "\n" +
                "Android: " + Build.VERSION.RELEASE + "\n" +
                "App version: 3.0.3" + "\n\n" +
                activity.getString(R.string.email_template)
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, to)
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
        emailIntent.putExtra(Intent.EXTRA_TEXT, info)

        try {
            // If no app can handle the chooser intent, the catch shows a short toast instead of
            // letting the exception escape.
            activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(activity,
                    "There is no email client installed.", Toast.LENGTH_SHORT).show()
        }

    }

    @Throws(IOException::class)
    private fun buildUpdates(feedback: Feedback): HashMap<String, Any?> {

        // TextUtils.isEmpty is true for both null and an empty string.
        if (TextUtils.isEmpty(feedback.id)) throw IllegalArgumentException("Feedback don't have an id")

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


        val childUpdates = HashMap<String, Any?>()
        // The same feedbackValues map is stored at every path, so all index copies hold identical
        // data under the same id.
        childUpdates[FirebaseUpdateMapper.getMapPath(FirebaseField.ALL, feedback.id)] = feedbackValues
        childUpdates[FirebaseUpdateMapper.getMapPath(FirebaseField.DEVICE_MODELS, feedback.deviceModel, feedback.id)] = feedbackValues
        childUpdates[FirebaseUpdateMapper.getMapPath(FirebaseField.USERS, feedback.uid, feedback.id)] = feedbackValues
        // Dots are replaced with commas because Realtime Database keys may not contain '.'; for
        // example, 3.0.3 becomes 3,0,3.
        childUpdates[FirebaseUpdateMapper.getMapPath("appVersions", feedback.appVersion.replace(".", ","), feedback.id)] = feedbackValues
        childUpdates[FirebaseUpdateMapper.getMapPath("types", feedback.type, feedback.id)] = feedbackValues


        return childUpdates
    }

    private fun getFeedbackRef(): DatabaseReference {
        return FirebaseDatabase.getInstance().reference.child(FirebaseField.FEEDBACKS)
    }

    private fun generateFeedbackId(): String {
        // push() only creates a chronologically ordered unique key on the client; nothing is
        // written until updateChildren runs.
        return getFeedbackRef().child(FirebaseField.ALL).push().key
    }

}
