/*
 * Builds feedback messages and anonymous-data restore requests, serializes each to JSON and writes
 * it under a fresh id through the firebase wrapper. Each record is written twice: once to its
 * primary branch and once to a backup branch with the same id. The writes run in sequence, so if
 * the first throws, the backup is never written.
 */
package org.welvitra.diary.core.component

import common.formatISO
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.IdGenerator
import org.joda.time.DateTime

data class FeedbackUtilsImpl(
    val firebase: Firebase,
) : FeedbackUtils {
    /**
     * Root keys: feedback goes under feedbacks/all and feedbacks/backup, and requests go under
     * restoreAnonymousRequest/byUser, /auto or /backup.
     */
    companion object {
        private const val FEEDBACK = "feedbacks"
        private const val RESTORE_REQUEST = "restoreAnonymousRequest"
    }

    override suspend fun sendFeedback(
        text: String,
        uid: String,
        email: String?,
        errorMessage: String?
    ) {
        // The id made here becomes the key in both paths below, so the two copies stay matched.
        val feedback = makeFeedback(text, uid, email, errorMessage)
        val data = JSON.encodeToString(Feedback.serializer(), feedback)
        firebase.updateValueForPathFromDatabaseRoot("$FEEDBACK/all/${feedback.id}", data)
        firebase.updateValueForPathFromDatabaseRoot("$FEEDBACK/backup/${feedback.id}", data)
    }

    override suspend fun sendRestoreAnonymousDataRequest(
        requestByUser: Boolean,
        anonymousUid: String,
        uid: String,
        email: String
    ) {
        val data = RestoreAnonymousRequestData(
            id = IdGenerator.newId(),
            requestDate = DateTime().formatISO(),
            requestByUser = requestByUser,
            anonymousUid = anonymousUid,
            uid = uid,
            email = email,
        )
        val json = JSON.stringify(RestoreAnonymousRequestData.serializer(), data)
        // When requestByUser is true the request goes to byUser, otherwise to auto; the backup
        // copy follows in both cases.
        if (requestByUser) firebase.updateValueForPathFromDatabaseRoot(
            "$RESTORE_REQUEST/byUser/${data.id}",
            json
        )
        else firebase.updateValueForPathFromDatabaseRoot(
            "$RESTORE_REQUEST/auto/${data.id}",
            json
        )
        firebase.updateValueForPathFromDatabaseRoot("$RESTORE_REQUEST/backup/${data.id}", json)
    }

    private fun makeFeedback(
        text: String,
        uid: String,
        email: String?,
        errorMessage: String?
    ): Feedback {
        // Device model, manufacturer, OS version and app version name are read from environment
        // info at call time, and dateCreated is the current time in ISO form.
        val info = DI.environment.info
        return Feedback(
            type = Feedback.TYPE_QUICK_FEEDBACK,
            id = IdGenerator.newId(),
            uid = uid,
            email = email,
            dateCreated = DateTime().formatISO(),
            deviceModel = info.deviceModel,
            manufacture = info.manufacturer,
            androidVersion = info.version,
            appVersion = info.versionName,
            bodyText = text,
            errorMessage = errorMessage,
        )
    }
}
