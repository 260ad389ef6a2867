/*
 * Builds the Kodein module for the Android platform layer, binding the current Activity, an
 * auth-state detector and two error callbacks. Bindings scoped to PlatformViewScope get one
 * instance per view context, each built from that context's AndroidViewContext. The "handleError"
 * callback routes a throwable by type: it recovers, logs, or logs and rethrows. The "notifyError"
 * callback shows a modal dialog with the message.
 */
package app.ixbetro.ixbetro.android

import android.app.Activity
import android.app.AlertDialog
import android.widget.TextView
import app.ixbetro.os.AndroidViewContext
import com.google.android.material.textfield.TextInputLayout
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import component.di.PlatformViewScope
import component.di.ViewContextInfo
import org.welvitra.diary.core.component.RemoteStorageOperationException
import org.welvitra.diary.core.component.di.PlatformKodeinModuleProvider
import org.welvitra.diary.core.component.subscription.BillingException
import org.welvitra.diary.core.component.sync.FirebaseAuthStateChangeDetector
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.getStringStackTrace
import org.welvitra.diary.utils.extensionFunction.tryRecover
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.contexted
import org.kodein.di.provider
import org.kodein.di.scoped
import org.kodein.di.singleton
import presentation.communication.ViewControllerId
import java.net.ConnectException
import java.net.SocketTimeoutException

class PlatformKodeinModuleProviderImpl: PlatformKodeinModuleProvider {
    override val kodein = DI.Module("Platform") {
        // The cast assumes the scope context's platformContext is an AndroidViewContext; any other
        // type throws ClassCastException when this binding is resolved.
        bind<Activity>() with scoped(PlatformViewScope).singleton { ((context.platformContext as AndroidViewContext)).activity }
        // This binding is used when the resolution context is itself an Activity, and it returns
        // that Activity unchanged.
        bind<Activity>() with contexted<Activity>().provider {
            context
        }
        bind<FirebaseAuthStateChangeDetector>() with singleton { FirebaseAuthStateChangeDetectorImpl() }

        bind<(String) -> Unit>(tag = "notifyError") with scoped(PlatformViewScope).singleton {
            { errorString: String -> notifyError(errorString) }
        }

        // Unknown error types are rethrown, so they propagate to whoever invokes this callback.
        bind<(Throwable, ViewControllerId) -> Unit>(tag = "handleError") with scoped(PlatformViewScope).singleton {
            { error: Throwable, id: ViewControllerId ->
                when(error) {
                    is UserRecoverableAuthIOException -> {
                        // The activity is handed to tryRecover as the Activity it runs on.
                        error.tryRecover(((context.platformContext as AndroidViewContext).activity))
                    }
                    // Known, expected failures are only logged
                    is BillingException, is RemoteStorageOperationException, is ConnectException, is SocketTimeoutException -> {
                        loge { "BaseViewController handleError on flutter: $id $error" }
                    }
                    else -> {
                        loge { "BaseViewController, unsupported error: $id ${error.getStringStackTrace()}" }
                        throw error
                    }
                }
            }
        }
    }

    /**
     * Declared on the binding DI so it can read the ViewContextInfo of the current
     * PlatformViewScope.
     */
    private fun NoArgBindingDI<ViewContextInfo>.notifyError(errorString: String) {
        val layout = TextInputLayout((((context.platformContext as AndroidViewContext).activity)))
        // setPadding takes raw pixels, so these insets do not scale with screen density.
        layout.setPadding(16, 0, 16, 0)
        val wrapper = TextView((((context.platformContext as AndroidViewContext).activity)))
        wrapper.text = errorString
        layout.addView(wrapper)
        AlertDialog.Builder((((context.platformContext as AndroidViewContext).activity)))

                .setTitle("Error")
                .setView(layout)
                .setPositiveButton("OK") { dialog, which -> }
                .setCancelable(false)
                .show()
    }
}
