/*
 * Represents how a platform request ended: canceled with its request code, or succeeded with a
 * payload whose request code is fixed by the success type.
 */
package org.welvitra.diary.core.component.platform

import org.welvitra.diary.core.data.FileProvider

sealed class PlatformRequestResult (open val requestCode: PlatformRequestCode){
    /**
     * Overriding the open property makes requestCode part of this data class's equality.
     */
    data class Canceled (override val requestCode: PlatformRequestCode): PlatformRequestResult(requestCode)

    /**
     * Each subtype hard-codes its request code, so a result's code always matches its payload.
     */
    sealed class Success(requestCode: PlatformRequestCode): PlatformRequestResult(requestCode) {
        data class PickPhotos(
            val fileProviders: List<FileProvider>
        ): Success(PlatformRequestCode.PICK_PHOTOS)

        data class TakePhoto(
            val fileProvider: FileProvider
        ): Success(PlatformRequestCode.TAKE_PHOTO)

        data class PickNativeBackupFile(
            val fileProvider: FileProvider
        ): Success(PlatformRequestCode.PICK_NATIVE_BACKUP_FILE)

        data class PickDayoneFile(
            val fileProvider: FileProvider
        ): Success(PlatformRequestCode.PICK_DAYONE_FILE)

        data class PickJourneyFile(
            val fileProvider: FileProvider
        ): Success(PlatformRequestCode.PICK_JOURNEY_FILE)

        /**
         * Has no payload, so a single shared instance is enough.
         */
        object SendEmail: Success(PlatformRequestCode.SEND_EMAIL)

        data class GetGoogleAccount(
            val account: Any?
        ): Success(PlatformRequestCode.GET_GOOGLE_ACCOUNT)
    }
}
