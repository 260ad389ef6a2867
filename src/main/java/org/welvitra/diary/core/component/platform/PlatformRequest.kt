/*
 * Describes work that only the host platform can do: picking photos or import files, taking a
 * photo into a given file, sending email, or getting a Google account. Each case carries the
 * PlatformRequestCode for its kind.
 */
package org.welvitra.diary.core.component.platform

import java.io.File

sealed class PlatformRequest(val requestCode: PlatformRequestCode) {
    object PickPhotos : PlatformRequest(PlatformRequestCode.PICK_PHOTOS)
    data class TakePhoto(val toFile: File): PlatformRequest(PlatformRequestCode.TAKE_PHOTO)
    object PickNativeBackupFile : PlatformRequest(PlatformRequestCode.PICK_NATIVE_BACKUP_FILE)
    object PickDayoneFile : PlatformRequest(PlatformRequestCode.PICK_DAYONE_FILE)
    object PickJourneyFile : PlatformRequest(PlatformRequestCode.PICK_JOURNEY_FILE)
    data class SendEmail(val to: String, val subject: String,val content: String): PlatformRequest(PlatformRequestCode.SEND_EMAIL)
    data class GetGoogleAccount(val googleSignInClient: Any): PlatformRequest(PlatformRequestCode.GET_GOOGLE_ACCOUNT)
}
