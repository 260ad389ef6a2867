/*
 * Launches the platform action for each PlatformRequest variant on the given activity. Most
 * variants start an activity for result, keyed by the ordinal of the request's requestCode. The
 * result is expected to return later as a PlatformRequestResultEvent on AppEventBus, where
 * PlatformRequestHandlerImpl matches it by requestCode. The three file pickers first ask for
 * storage permission and start nothing if it is denied. SendEmail is the only branch here that
 * fires its own result event.
 */
package app.ixbetro.ixbetro.component

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast

import androidx.core.content.FileProvider

import com.badoo.reaktive.maybe.subscribe
import com.badoo.reaktive.single.filter
import com.google.android.gms.auth.api.signin.GoogleSignInClient

import org.welvitra.diary.core.component.Permission
import org.welvitra.diary.core.component.PermissionHelper
import org.welvitra.diary.core.component.app.AppEventBus
import org.welvitra.diary.core.component.app.PlatformRequestResultEvent
import org.welvitra.diary.core.component.platform.PlatformRequest
import org.welvitra.diary.core.component.platform.PlatformRequestResult
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.utils.extensionFunction.appKodein
import org.kodein.type.erased

internal fun request(request: PlatformRequest, activity: Activity) {
    when (request) {
        PlatformRequest.PickPhotos -> {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            // The ordinal is the numeric request code, so each requestCode value maps to one
            // distinct activity result code.
            activity.startActivityForResult(intent, request.requestCode.ordinal)
        }

        is PlatformRequest.TakePhoto -> {
            // The authority string must match a FileProvider declared for the app, or
            // getUriForFile throws. It gives the camera app a content URI for request.toFile
            // instead of a raw file path.
            val uri = FileProvider.getUriForFile(
                activity,
                "org.welvitra.diary.fileprovider",
                request.toFile
            )
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // putting uri of image to be taken into intent
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            try {
                activity.startActivityForResult(intent, request.requestCode.ordinal)
            } catch (e: Exception) {
                // A failed launch is only logged, so no result event is fired for this request.
                loge { " request: error: $e" }
            }
        }

        is PlatformRequest.PickNativeBackupFile -> {
            // The permission result is filtered on success, so a denied request completes empty
            // and the picker never opens.
            appKodein.directDI.Instance(erased(PermissionHelper::class.java), null)
                .requestPermission(Permission.Storage)
                .filter { it.success }
                .subscribe {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.type = "application/zip"
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                    activity.startActivityForResult(intent, request.requestCode.ordinal)
                }
        }

        is PlatformRequest.PickJourneyFile -> {
            appKodein.directDI.Instance(erased(PermissionHelper::class.java), null)
                .requestPermission(Permission.Storage)
                .filter { it.success }
                .subscribe {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.type = "application/zip"
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                    activity.startActivityForResult(intent, request.requestCode.ordinal)
                }
        }

        is PlatformRequest.PickDayoneFile -> {
            // Same permission-gated zip picker as the two branches above, with only the request
            // code differing.
            appKodein.directDI.Instance(erased(PermissionHelper::class.java), null)
                .requestPermission(Permission.Storage)
                .filter { it.success }
                .subscribe(onSuccess =  {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.type = "application/zip"
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
                    activity.startActivityForResult(intent, request.requestCode.ordinal)
                })

        }

        is PlatformRequest.SendEmail -> {

            val intent = Intent(Intent.ACTION_SEND);
            // The mailto data is set before the type, and setting the type clears the data again.
            intent.data = Uri.parse("mailto:")
            intent.type = "text/plain"

            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(request.to))
            intent.putExtra(Intent.EXTRA_SUBJECT, request.subject)
            intent.putExtra(Intent.EXTRA_TEXT, request.content)

            try {
                activity.startActivity(Intent.createChooser(intent, "Send mail..."))
                // Success is fired once the chooser starts, not once a mail is actually sent.
                AppEventBus.fire(PlatformRequestResultEvent(PlatformRequestResult.Success.SendEmail))
            } catch (ex: android.content.ActivityNotFoundException) {

                // Only a missing email app is caught. In that case no result event is fired, and
                // other exceptions propagate.
                Toast.makeText(activity, "There is no email client installed.", Toast.LENGTH_SHORT).show();

            }

        }

        is PlatformRequest.GetGoogleAccount -> {
            with(activity) {
                // googleSignInClient is cast unchecked, so a value of another type throws
                // ClassCastException.
                val signInIntent = (request.googleSignInClient as GoogleSignInClient).signInIntent
                startActivityForResult(signInIntent, request.requestCode.ordinal)
            }
        }
    }
}
