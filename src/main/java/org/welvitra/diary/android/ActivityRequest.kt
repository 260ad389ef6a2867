/*
 * Describes each activity the app starts for a result as a subclass that carries its own request
 * code and intent builder. A caller makes a subclass and calls start, which builds the intent and
 * launches it with that code. The host's onActivityResult later passes the code to
 * ActivityResult.parse, which matches it against these same constants to rebuild a typed result.
 */
package org.welvitra.diary.android

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInClient

/**
 * An activity started for a result; the result comes back as the ActivityResult with the same
 * request code.
 */
sealed class ActivityRequest(val requestCode: Int) {
    abstract fun makeIntent(context: AbstractContext): Intent

    fun start(context: AbstractContext) {
        // makeIntent runs first, so PickPlace throws UnsupportedOperationException here before
        // anything is launched.
        context.startActivityForResult(makeIntent(context), requestCode)
    }

    class PickPhoto : ActivityRequest(PICK_PHOTO) {
        /**
         * Accepts any image type that can be opened as a content stream, and several picks are
         * allowed; ActivityResult.urisOf reads them back from clip data or from the single data
         * uri.
         */
        override fun makeIntent(context: AbstractContext): Intent = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
    }

    class PickBackupFile : ActivityRequest(PICK_BACKUP_FILE) {
        override fun makeIntent(context: AbstractContext): Intent = openFileIntent()
    }

    class PickJourneyFile : ActivityRequest(PICK_JOURNEY_FILE) {
        override fun makeIntent(context: AbstractContext): Intent = openFileIntent()
    }

    class PickDayOneFile : ActivityRequest(PICK_DAY_ONE_FILE) {
        override fun makeIntent(context: AbstractContext): Intent = openFileIntent()
    }

    class PickDiaroFile : ActivityRequest(PICK_DIARO_FILE) {
        override fun makeIntent(context: AbstractContext): Intent = openFileIntent()
    }

    /**
     * Google's place picker (gms places.ui.PlacePicker) is not available, so this request cannot
     * be made.
     */
    class PickPlace : ActivityRequest(PICK_PLACE) {
        override fun makeIntent(context: AbstractContext): Intent =
                throw UnsupportedOperationException("The Google place picker is not available")
    }

    class GetGoogleAccount(val signInClient: GoogleSignInClient) : ActivityRequest(GET_GOOGLE_ACCOUNT) {
        override fun makeIntent(context: AbstractContext): Intent = signInClient.signInIntent
    }

    companion object {
        /**
         * Each code must differ from the others and from TakePhotoHelper.TAKE_PHOTO_REQUEST,
         * because parse takes the first matching branch of its when.
         */
        const val PICK_PHOTO = 5101
        const val PICK_BACKUP_FILE = 5102
        const val PICK_JOURNEY_FILE = 5103
        const val PICK_DAY_ONE_FILE = 5104
        const val PICK_DIARO_FILE = 5105
        const val GET_GOOGLE_ACCOUNT = 5106
        const val PICK_PLACE = 5107

        /**
         * Shared by the four file pickers: any MIME type, one openable document.
         */
        private fun openFileIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT)
                .setType("*/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
    }
}
