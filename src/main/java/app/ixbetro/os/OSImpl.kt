/*
 * Implements the platform OS contract on Android by turning media, file, sharing and Google
 * sign-in requests into Activity launches through the Activity held by lifeCycleDelegate. Most
 * requests start an activity, some with a request code taken from an ActivityRequestCode ordinal,
 * and then suspend on first() of a matching shared flow. onActivityResult must be called by the
 * hosting Activity. It maps the code back to its enum entry and uses tryEmit to pass the result to
 * that flow, which resumes the waiting caller. Loaded files come back as LoadFileResult values,
 * and cleanUpWorkingResourceForFile deletes the temporary copies afterwards.
 */
package app.ixbetro.os

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast

import app.ixbetro.android.TransparentActivity
import app.ixbetro.component.AndroidExif
import app.ixbetro.component.FileHelperImpl
import app.ixbetro.component.OAuthAccessTokenProviderImpl
import app.ixbetro.component.toDeviceFileInfo
import app.ixbetro.data.objectBox.getDataUris
import app.ixbetro.extensionFunction.UriHelperJava
import app.ixbetro.utils.contentString
import app.ixbetro.utils.activity

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

import component.auth.GetGoogleAccountResult
import component.auth.GoogleAccount
import component.di.AppLifeCycleDelegate
import component.platform.LoadFileResult
import component.platform.OS
import component.platform.getCacheFile

import entity.Place
import entity.support.FileType
import entity.support.mimeType
import entity.support.isVideo

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first

import org.welvitra.diary.core.component.DeviceFileInfo
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getUserUID
import org.welvitra.diary.core.data.FileProvider
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.getToTranslate
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.utils.extensionFunction.appContext
import org.welvitra.diary.utils.extensionFunction.getFileInfo
import org.welvitra.diary.utils.extensionFunction.writeToOutputStreamThenClose

class OSImpl(val lifeCycleDelegate: AppLifeCycleDelegate) : OS {
    override val canExportMediaWithoutPermission = false
    /**
     * None of these flows replay, so a waiter only receives values emitted after its first() has
     * subscribed, and a value emitted while nobody waits is lost. The extra buffer with
     * DROP_OLDEST means tryEmit never suspends or fails. Two callers waiting at once would both
     * receive the same next result.
     */
    private val pickPhotosSJ = MutableSharedFlow<List<Result<DeviceFileInfo>>>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val takePhotoSJ = MutableSharedFlow<DeviceFileInfo?>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val takeVideoSJ = MutableSharedFlow<DeviceFileInfo?>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val getGoogleAccountSJ = MutableSharedFlow<Result<GoogleSignInAccount>>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val pickFileSJ = MutableSharedFlow<FileProvider?>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val prepareFileForWritingSJ = MutableSharedFlow<FileProvider?>(extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override val fileHelper = FileHelperImpl
    /**
     * The name is fixed, so each capture overwrites the previous one, and onActivityResult reads
     * the same path that the camera was told to write.
     */
    private val takePhotoCacheFile get() = fileHelper.getCacheFile("takePhoto.jpg")
    val activity get() = lifeCycleDelegate.activity

    override suspend fun persistDataBaseIfNeeded() {

    }

    override suspend fun launchUrl(url: String) {
        try {
            // With no live Activity the call does nothing. When no installed app can handle the
            // URL, the exception is logged rather than thrown.
            lifeCycleDelegate.activity?.startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            loge{"OSImpl launchUrl: $e"}
        }
    }

    override suspend fun storeMediaToGallery(fileType: FileType.Media, from: File, title: String) {
        // From Android Q onward the media is written straight into MediaStore under the
        // DCIM/LiveIt relative path. Older versions fall back to exportFile, which lets the user
        // choose a location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val resolver = appContext.contentResolver

            val values = ContentValues()
            values.put(MediaStore.Images.Media.DISPLAY_NAME, title)
            values.put(MediaStore.Images.Media.MIME_TYPE, if (fileType.isVideo()) "video/*" else "image/*")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/LiveIt")
            }

            // The target collection follows the same isVideo test as the MIME type, so videos go
            // to the video table and everything else to images.
            val uri = resolver.insert(
                if (fileType.isVideo()) {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                },
                values
            )
            // A null uri or stream is logged but not thrown, so the caller gets no error in that
            // case.
            val outputStream = uri?.let { resolver.openOutputStream(it) }
            if (uri == null || outputStream == null) {
                logException(IllegalStateException("OSImpl storeMediaToGallery error, uri: $uri"))
            } else {
                FileInputStream(from).writeToOutputStreamThenClose(outputStream)
            }
        } else {
            exportFile(from, title, fileType)
        }
    }

    /**
     * Returns the file to read, its EXIF wrapper and a display name. LocalFile keeps its own name,
     * TempFile has none, and for a content Uri the name comes from getFileInfo. Returns null when
     * the Uri cannot be copied, and throws IllegalStateException for IOSPHAsset.
     */
    override suspend fun loadFile(provider: FileProvider): LoadFileResult? {
        return when (provider) {
            is FileProvider.IOSPHAsset -> error("loadFile: $provider")
            is FileProvider.LocalFile -> {
                LoadFileResult(provider.file, AndroidExif.FromFile(provider.file), provider.file.name)
            }
            is FileProvider.TempFile -> {
                LoadFileResult(provider.tempFile, AndroidExif.FromFile(provider.tempFile), null)
            }
            is FileProvider.AndroidUri -> {
                // Without a live Activity the application context is used instead, and that
                // fallback is logged.
                val context = lifeCycleDelegate.activity ?: appContext.also { loge { "OSImpl loadFile: AndroidUri fallback to app context (no live Activity), uri=${provider.uri}" } }
                val uri = Uri.parse(provider.uri)
                val fileInfo = uri.getFileInfo(context, "OSImpl_load_")
                loge { "OSImpl loadFile: uri: ${provider.uri}, file name: ${fileInfo?.originalName}" }
                fileInfo?.let { LoadFileResult(it.tempFile, AndroidExif.FromFile(it.tempFile), it.originalName) }
            }
        }?.also {
            // Runs only for a non-null result, so a failed Uri copy produces no log line here.
            loge { "OSImpl loadFile: success: exif: ${it.exif?.latLgn}" }
        }
    }

    /**
     * An AndroidUri's cache entry is found by the file name resolved from the Uri. This needs a
     * live Activity and a resolvable name, otherwise nothing is deleted. A TempFile is deleted
     * directly, and every other provider is left alone.
     */
    override suspend fun cleanUpWorkingResourceForFile(provider: FileProvider) {
        when (provider) {
            is FileProvider.AndroidUri -> lifeCycleDelegate.activity?.let { activity ->
                UriHelperJava.getFileName(Uri.parse(provider.uri), activity)?.let { fileName ->
                    val cachedFile = fileHelper.getCacheFile(fileName)
                    loge { "OSImpl cleanUpWorkingResourceForFile: delete ${cachedFile.path}, exist: ${cachedFile.exists()}" }
                    fileHelper.delete(cachedFile)
                }
            }
            is FileProvider.TempFile -> fileHelper.delete(provider.tempFile)
            else -> Unit
        }
    }

    override suspend fun manageSubscription() {
        lifeCycleDelegate.activity?.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/account/subscriptions"))
        )
    }

    override suspend fun showPlace(place: Place) {
        // The map is centred at 0,0 and the query carries the coordinates plus a URL-encoded
        // label. For example, latitude 48.85, longitude 2.35 and title "Café" give
        // geo:0,0?q=48.85,2.35(Caf%C3%A9).
        val uri = Uri.parse("geo:0,0?q=${place.latLgn.latitude},${place.latLgn.longitude}(${Uri.encode(place.title)})")
        // setPackage limits the intent to that one app, so startActivity fails when the app is not
        // installed.
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            setPackage("com.google.android.apps.maps")
        }

        // Any launch failure, including a missing app, is ignored without logging.
        try {
            lifeCycleDelegate.activity?.startActivity(intent)
        } catch (_: Exception) {

        }
    }

    override suspend fun getGoogleAccount(): GetGoogleAccountResult {
        // The sign-in activity is started only after revokeAccess completes, whether the revoke
        // succeeds or fails. Meanwhile this coroutine waits on the flow fed by the
        // GET_GOOGLE_ACCOUNT branch.
        googleSignInClient.revokeAccess()
            .addOnSuccessListener {
                loge { "OSImpl getGoogleAccount: revokeAceess success" }
                startSignInActivity(googleSignInClient)
            }
            .addOnFailureListener {
                loge { "OSImpl getGoogleAccount: revokeAccess error: ${it.message}" }
                startSignInActivity(googleSignInClient)
            }
        return getGoogleAccountSJ.first().fold(
            onSuccess = { account ->
                GoogleAccount(
                    idToken = account.idToken!!,
                ).let {
                    // Success needs the drive scopes to be among the granted ones. Otherwise the
                    // account is still returned, inside MissingPermissions, together with the
                    // scopes to request.
                    val scopes = account.grantedScopes.map { it.scopeUri }
                    val hasScopes =  OAuthAccessTokenProviderImpl.hasDriveScopes(scopes)
                    loge { "OSImpl onActivityResult: granted scopes: ${account.grantedScopes.joinToString { it.scopeUri }}" }
                    if (hasScopes) GetGoogleAccountResult.Success(it)
                    else GetGoogleAccountResult.Error.MissingPermissions(it, OAuthAccessTokenProviderImpl.getDriveScopes())
                }
            },
            onFailure = {
                GetGoogleAccountResult.Error.Other(it)
            }
        )
    }

    private fun startSignInActivity(googleSignInClient: GoogleSignInClient) {
        val signInIntent = googleSignInClient.signInIntent
        try {
            // The request code is the enum ordinal, which onActivityResult maps back. Any launch
            // error, including a missing Activity, is sent to the waiting coroutine as a failure,
            // which becomes Error.Other.
            lifeCycleDelegate.activity!!.startActivityForResult(signInIntent, ActivityRequestCode.GET_GOOGLE_ACCOUNT.ordinal)
        } catch (e: Throwable) {
            loge { "OSImpl startSignInActivity: error launching sign-in: $e" }
            getGoogleAccountSJ.tryEmit(Result.failure(e))
        }
    }

    /**
     * Turns the sign-out Task into a suspend call. The isActive checks stop a resume after the
     * coroutine has already been cancelled.
     */
    override suspend fun logOutGoogleAccount() = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine<Unit> { continuation ->
            googleSignInClient
                .signOut()
                .addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        if (continuation.isActive) {
                            continuation.resume(Unit)
                        }
                    } else {
                        if (continuation.isActive) {
                            continuation.resumeWithException(task.exception!!)
                        }
                    }
                }
        }
    }

    override suspend fun exportFile(
        from: File,
        title: String,
        fileType: FileType
    ) {
        // The picker is launched on the main thread. A null provider, meaning the user cancelled
        // or the launch failed, becomes a FileNotFoundException with a translated message.
        val provider = withContext(Dispatchers.Main) {
            createFile(mimeType = fileType.mimeType, title = title)
        } ?: throw FileNotFoundException("No file created. Please try again, remember to keep the app running".getToTranslate())
        fileHelper.copyToFileProvider(from, provider)
    }

    /**
     * Opens the system create-document screen with an openable category, so the chosen target can
     * be written to, and then waits for the CREATE_FILE result. Any exception is turned into null.
     */
    private suspend fun createFile(
        mimeType: String?,
        title: String
    ) : FileProvider? {
        return try {
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).also { intent ->
                intent.type = mimeType
                intent.putExtra(Intent.EXTRA_TITLE, title)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
            }
            activity!!.startActivityForResult(intent, ActivityRequestCode.CREATE_FILE.ordinal)
            prepareFileForWritingSJ.first()
        } catch (e: Throwable) {
            loge { "OSImpl createFile: error launching file creator: $e" }
            null
        }
    }

    override suspend fun pickFile(fileTypes: List<FileType>): FileProvider? {
        return try {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            // Only the first type's MIME is used. For [image, video] only the image type is
            // offered, and an empty list allows any type.
            val type = fileTypes.firstOrNull()?.mimeType ?: "*/*"
            intent.setType(type)
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            activity!!.startActivityForResult(intent, ActivityRequestCode.PICK_FILE.ordinal)
            pickFileSJ.first()
        } catch (e: Throwable) {
            // Cancellation is rethrown so that a cancelled caller is not turned into a null
            // result.
            if (e is CancellationException) throw e
            loge { "OSImpl pickFile: error launching file picker: $e" }
            null
        }
    }

    override suspend fun pickPhoto(includingGif: Boolean): List<Result<DeviceFileInfo>> {
        return try {
            // TransparentActivity is started without a request code. This call waits for whatever
            // the PICK_PHOTOS branch of onActivityResult emits.
            val intent = Intent(activity!!, TransparentActivity::class.java)
            activity!!.startActivity(intent)
            pickPhotosSJ.first()
        } catch (e: Throwable) {
            loge { "OSImpl pickPhoto: error launching picker: $e" }
            // A launch failure comes back as a single-element failure list, matching the shape of
            // a normal result.
            listOf(Result.failure(e))
        }
    }

    override suspend fun sendEmail(subject: String, body: String, preferences: Preferences) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.data = Uri.parse("mailto:")
        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        var detail = "Manufacture: ${Build.MANUFACTURER}\n" +
                "Device: ${Build.MODEL} - ${Build.DEVICE}\n" +
                "Android: ${android.os.Build.VERSION.BASE_OS} - ${Build.VERSION.SDK_INT}"

        val uid = preferences.getUserUID()
        val activity = lifeCycleDelegate.activity!!
        // Lists the names in the objectbox directory other than the current user's UID. If the
        // directory does not exist, listFiles returns null and the text "null" ends up in the
        // mail.
        val localBox = File(activity.filesDir, "objectbox").listFiles()
            ?.map { it.name }
            ?.filter { it != preferences.getUserUID() }
            ?.joinElements()
        detail += "\nUid: $uid $localBox"
        detail += "\nApp version: 10.5.35\n\n$body"

        intent.putExtra(Intent.EXTRA_TEXT, detail)

        try {
            // The chooser lets the user pick a mail app. If no app can handle the intent, a toast
            // is shown instead of throwing.
            activity.startActivity(Intent.createChooser(intent, "Send mail..."))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(activity, "There is no email client installed.", Toast.LENGTH_SHORT).show()
        }
    }

    override suspend fun takePhoto(): DeviceFileInfo? {
        try {
            // The camera app cannot write to app-private storage through a plain path, so it gets
            // a content Uri for the cache file under this provider authority.
            val photoURI: Uri = androidx.core.content.FileProvider.getUriForFile(
                activity!!,
                "org.welvitra.diary.fileprovider",
                takePhotoCacheFile
            )
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { intent ->
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            }
            activity!!.startActivityForResult(intent, ActivityRequestCode.TAKE_PHOTO.ordinal)
            // The camera writes to EXTRA_OUTPUT, so the result intent carries no image.
            // onActivityResult rebuilds the DeviceFileInfo from takePhotoCacheFile.
            return takePhotoSJ.first()
        } catch (e: Throwable) {
            loge { "OSImpl takePhoto: error launching camera: $e" }
            return null
        }
    }

    override suspend fun takeVideo(): DeviceFileInfo? {
        try {
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE).also { intent ->
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1)
                // In MediaStore, a quality of 1 means high quality. The size limit is 1024 * 1000
                // * 1000 = 1,024,000,000 bytes.
                intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024 * 1000 * 1000L)
            }
            activity!!.startActivityForResult(intent, ActivityRequestCode.TAKE_VIDEO.ordinal)
            return takeVideoSJ.first()
        } catch (e: Throwable) {
            loge { "OSImpl takeVideo: error launching camera: $e" }
            return null
        }
    }

    /**
     * Built lazily on first use with the Activity current at that moment, and then reused.
     * Accessing it with no live Activity throws. It requests an ID token, the email address and
     * the drive appdata scope.
     */
    private val googleSignInClient by lazy {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .requestScopes(Scope("https://www.googleapis.com/auth/drive.appdata"))
            .build()
        GoogleSignIn.getClient(lifeCycleDelegate.activity!!, gso)
    }

    /**
     * Request codes are enum ordinals, so reordering ActivityRequestCode changes the codes. A
     * result that arrives after such a change would then be routed to the wrong flow.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity) {
        val success = resultCode == Activity.RESULT_OK
        val activityRequest = ActivityRequestCode.values().find { it.ordinal == requestCode }
        if (activityRequest != null) {
            loge { "OSImpl onActivityResult: success: $success, for ${activityRequest}, extra: ${data?.contentString()}" }
            when (activityRequest) {
                ActivityRequestCode.TAKE_PHOTO -> {
                    // On success the cache file the camera wrote to is wrapped as a TempFile with
                    // a new id. On cancel, null is emitted so that takePhoto still resumes.
                    val deviceFileInfo = takePhotoCacheFile.let {
                        if (success) {
                            DeviceFileInfo(
                                IdGenerator.newId(),
                                FileProvider.TempFile(it),
                                null,
                                extension = it.extension
                            )
                        } else null
                    }

                    takePhotoSJ.tryEmit(deviceFileInfo)
                }
                ActivityRequestCode.TAKE_VIDEO -> {
                    // The recorded video is read from the returned data Uri. A failed conversion
                    // becomes null rather than an error.
                    val deviceFileInfo = if (success) data!!.data?.toDeviceFileInfo()?.getOrNull() else null
                    takeVideoSJ.tryEmit(deviceFileInfo)
                }
                ActivityRequestCode.PICK_PHOTOS -> {
                    loge { "OSImpl onActivityResult, pick photos data: ${data?.getClipData()}, ${data?.toString()}, ${data?.data}" }
                    // Each Uri is converted separately, so one bad Uri gives one failure entry
                    // without dropping the others. An empty selection is reported through
                    // logException but still emitted as an empty list.
                    val results = if (success && data != null) {
                        data.getResultUris().also {
                            if (it.isEmpty()) {
                                val singleUri = data.data
                                val singleDataClipData = data.clipData
                                val singleDataContentString = data.contentString()
                                val singleDataExtras = data.extras
                                val message = "OSImpl, pickPhotos got empty result: $singleUri, $singleDataClipData, $singleDataContentString, $singleDataExtras"
                                logException(IllegalStateException(message))
                            }
                        }.map { it.toDeviceFileInfo() }
                    }
                    else listOf(Result.failure(IllegalStateException("Nothing selected")))
                    pickPhotosSJ.tryEmit(results)
                }
                ActivityRequestCode.GET_GOOGLE_ACCOUNT -> {
                    // Only a successful task with an account yields success. Every other case
                    // becomes a failure that carries the intent contents for diagnosis.
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                    val account = if (task.isSuccessful) task.result else null
                    val result = if (account != null) Result.success(account)
                    else {
                        Result.failure(IllegalStateException("Error getting Google account: ${data?.contentString()}"))
                    }
                    getGoogleAccountSJ.tryEmit(result)
                }
                // These codes emit nothing, so no waiter in this class is resumed by them.
                ActivityRequestCode.RESOLVE_USER_RECOVERABLE_AUTH -> {}
                ActivityRequestCode.SEND_EMAIL -> {}
                ActivityRequestCode.PICK_FILE -> {
                    // resultCode is not checked here. A cancelled picker usually returns no intent
                    // and therefore emits null, otherwise the first data Uri becomes an AndroidUri
                    // provider.
                    val result = if (data != null) {
                        data.getDataUris()?.firstOrNull()?.let { FileProvider.AndroidUri(uri = it.toString()) }
                    } else null
                    pickFileSJ.tryEmit(result)
                }
                ActivityRequestCode.CREATE_FILE -> {
                    val file = if (data != null) {
                        data.data?.let { FileProvider.AndroidUri(it.toString()) }
                    } else null
                    if (file == null) {
                        loge { "OSImpl onActivityResult create file: uri to file null: ${data?.data}" }
                    }
                    // null is emitted too, so createFile resumes instead of waiting for a later
                    // result.
                    prepareFileForWritingSJ.tryEmit(file)
                }
            }
        } else {
            loge {
                "OSImpl onActivityResult: requestCode not found: $requestCode, intent: ${data?.contentString()}"
            }
        }
    }

    /**
     * hostingUrl, oAuthRedirect and isChinaMode simply defer to the OS interface defaults.
     */
    override val hostingUrl: String
        get() = super.hostingUrl


    override suspend fun oAuthRedirect(url: String) {
        super.oAuthRedirect(url)
    }

    override val isChinaMode: Boolean
        get() = super.isChinaMode

    companion object {
        const val CACHED_THUMBNAIL_MEDIA_PREFIX = "cached_image_picker"
        const val CACHED_RECENT_MEDIA_PREFIX = "image_picker"
    }
}
