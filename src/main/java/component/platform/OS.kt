/*
 * Platform abstraction that the shared code calls for the camera, the photo picker, files, the
 * gallery, URLs, Google accounts, subscriptions and email. Nearly every operation is a suspend
 * function, so callers must invoke it from a coroutine. pickFile yields a FileProvider, which is
 * the same type loadFile and cleanUpWorkingResourceForFile accept. Implementations must supply
 * every member except the hosting URL, China mode and OAuth redirect, which have defaults.
 */
package component.platform

import component.auth.GetGoogleAccountResult
import entity.Place
import entity.support.FileType
import java.io.File
import kotlin.collections.emptyList
import org.welvitra.diary.core.component.ApiEndpoints
import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.FileProvider

interface OS {
    val canExportMediaWithoutPermission: Boolean

    /**
     * hosting URL: the default app URL unless an implementation has its own
     */
    val hostingUrl: String get() = "https://app.example"

    /**
     * check if current country is China or not
     */
    val isChinaMode: Boolean
        get() = ApiEndpoints.isChina

    val fileHelper: FileHelper
    suspend fun takePhoto(): DeviceFileInfo?
    suspend fun takeVideo(): DeviceFileInfo?
    suspend fun pickPhoto(includingGif: Boolean): List<Result<DeviceFileInfo>>
    suspend fun showPlace(place: Place)
    suspend fun launchUrl(url: String)
    /**
     * Unless overridden, an OAuth redirect just opens the URL like any other link.
     */
    suspend fun oAuthRedirect(url: String) = launchUrl(url)
    /**
     * A null result means no file was loaded.
     */
    suspend fun loadFile(fileProvider: FileProvider): LoadFileResult?
    suspend fun pickFile(fileTypes: List<FileType> = emptyList()): FileProvider?
    suspend fun cleanUpWorkingResourceForFile(fileProvider: FileProvider)
    suspend fun storeMediaToGallery(type: FileType.Media, file: File, title: String)
    suspend fun exportFile(from: File, title: String, fileType: FileType)
    suspend fun persistDataBaseIfNeeded()
    suspend fun getGoogleAccount(): GetGoogleAccountResult
    suspend fun logOutGoogleAccount()
    suspend fun manageSubscription()
    suspend fun sendEmail(subject: String, body: String, preferences: Preferences)
}

/**
 * get hosting URL
 */
val OS.hostingUrlNN: String get() = hostingUrl
