/*
 * Turns the raw request code, result code and data intent of onActivityResult into one typed
 * result per request, which BaseActivity and BaseDialogFragment then pass to handleActivityResult.
 * parse picks the subclass by request code and pulls out the uris, a sign-in account or its error.
 * isSuccess compares the result code with RESULT_OK, except for sign-in.
 */
package org.welvitra.diary.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.location.places.Place
import org.welvitra.diary.screen.addItems.addPhotos.TakePhotoHelper

/**
 * What came back from an ActivityRequest (or from the camera started by TakePhotoHelper).
 */
sealed class ActivityResult(val resultCode: Int) {
    open fun isSuccess(): Boolean = resultCode == Activity.RESULT_OK

    class PickPhoto(resultCode: Int, val uris: List<Uri>) : ActivityResult(resultCode)
    class TakePhoto(resultCode: Int) : ActivityResult(resultCode)
    class PickBackupFile(resultCode: Int, val uri: Uri?) : ActivityResult(resultCode)
    class PickJourneyFile(resultCode: Int, val uri: Uri?) : ActivityResult(resultCode)
    class PickDayOneFile(resultCode: Int, val uri: Uri?) : ActivityResult(resultCode)
    class PickDiaroFile(resultCode: Int, val uri: Uri?) : ActivityResult(resultCode)

    class PickPlace(resultCode: Int, val googlePlace: Place?) : ActivityResult(resultCode)

    class GetGoogleAccount(resultCode: Int, val account: GoogleSignInAccount?, val exeption: Exception?) : ActivityResult(resultCode) {
        /**
         * Success here ignores the result code: a returned account counts, and an ApiException
         * leaves the account null and fails.
         */
        override fun isSuccess(): Boolean = account != null
    }

    companion object {
        /**
         * Null for a request code this app did not start.
         */
        fun parse(requestCode: Int, resultCode: Int, data: Intent?): ActivityResult? = when (requestCode) {
            // A null data intent gives an empty list, so uris is never null.
            ActivityRequest.PICK_PHOTO -> PickPhoto(resultCode, data?.let { urisOf(it) } ?: listOf())
            TakePhotoHelper.TAKE_PHOTO_REQUEST -> TakePhoto(resultCode)
            // The uri stays null when the data intent or its data uri is missing.
            ActivityRequest.PICK_BACKUP_FILE -> PickBackupFile(resultCode, data?.data)
            ActivityRequest.PICK_JOURNEY_FILE -> PickJourneyFile(resultCode, data?.data)
            ActivityRequest.PICK_DAY_ONE_FILE -> PickDayOneFile(resultCode, data?.data)
            ActivityRequest.PICK_DIARO_FILE -> PickDiaroFile(resultCode, data?.data)
            // The place picker is not available (see ActivityRequest.PickPlace): no place comes back.
            ActivityRequest.PICK_PLACE -> PickPlace(resultCode, null)
            ActivityRequest.GET_GOOGLE_ACCOUNT -> try {
                // getResult throws ApiException when the sign-in task failed; that case keeps the
                // exception and has a null account.
                GetGoogleAccount(resultCode, GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException::class.java), null)
            } catch (e: ApiException) {
                GetGoogleAccount(resultCode, null, e)
            }
            else -> null
        }

        /**
         * Several picked items come as clip data, a single one as the data uri.
         */
        private fun urisOf(data: Intent): List<Uri> {
            // With no clip data the single data uri is used, or an empty list when that is null
            // too.
            val clipData = data.clipData ?: return listOfNotNull(data.data)
            // Example: three picked photos give itemCount 3, and the uris come from items 0, 1 and
            // 2 in that order.
            return (0 until clipData.itemCount).map { clipData.getItemAt(it).uri }
        }
    }
}
