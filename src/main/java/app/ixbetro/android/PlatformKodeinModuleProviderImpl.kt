/*
 * Supplies Android-specific objects to shared code through a Kodein module named "Platform".
 * Inside PlatformViewScope, the Activity comes from the scope context's platformContext, cast to
 * AndroidViewContext. When the context is itself an Activity, a contexted provider returns it as
 * is. Two tagged lambda bindings let callers show an error dialog ("notifyError") or route a
 * Throwable with its ViewControllerId ("handleError"). Every scoped binding needs platformContext
 * to be an AndroidViewContext, or the cast throws ClassCastException.
 */
package app.ixbetro.android

import android.app.Activity
import android.app.AlertDialog
import android.widget.TextView
import app.ixbetro.os.AndroidViewContext
import com.google.android.material.textfield.TextInputLayout
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import common.stringStackTrace
import component.di.PlatformViewScope
import component.di.ViewContextInfo
import java.net.ConnectException
import java.net.SocketTimeoutException
import org.welvitra.diary.core.component.RemoteStorageOperationException
import org.welvitra.diary.core.component.di.PlatformKodeinModuleProvider
import org.welvitra.diary.core.component.subscription.BillingException
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.utils.extensionFunction.tryRecover
import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.contexted
import org.kodein.di.provider
import org.kodein.di.scoped
import org.kodein.di.singleton
import presentation.communication.ViewControllerId

class PlatformKodeinModuleProviderImpl: PlatformKodeinModuleProvider {
    override val kodein: DI.Module = DI.Module(name = "Platform") {
        // singleton under a scope keeps one Activity per PlatformViewScope context, so each view
        // context resolves to its own activity.
        bind<Activity>() with scoped(PlatformViewScope).singleton {
            (context.platformContext as AndroidViewContext).activity
        }
        // This binding needs no scope; it hands back the Activity that the caller passed as the
        // context.
        bind<Activity>() with contexted<Activity>().provider {
            context
        }
        // The singleton is the lambda itself, so each call builds and shows a new non-cancelable
        // dialog that only the OK button closes.
        bind<(String) -> Unit>(tag = "notifyError") with scoped(PlatformViewScope).singleton {
            { errorString: String ->
                AlertDialog.Builder((this@singleton.context.platformContext as AndroidViewContext).activity)
                    .setTitle("Error")
                    .setView(
                        TextInputLayout((this@singleton.context.platformContext as AndroidViewContext).activity).apply {
                            // These padding values are raw pixels, not dp.
                            setPadding(16, 0, 16, 0)
                            addView(TextView((this@singleton.context.platformContext as AndroidViewContext).activity).apply {
                                text = errorString
                            })
                        }
                    )
                    .setPositiveButton("OK") { _, _ ->

                    }
                    .setCancelable(false)
                    .show()
            }
        }
        // A UserRecoverableAuthIOException goes to tryRecover with the scope's activity. Any type
        // not listed in the branches below is logged with its stack trace and rethrown.
        bind<(Throwable, ViewControllerId) -> Unit>(tag = "handleError") with scoped(PlatformViewScope).singleton {
            { error: Throwable, viewControllerId: ViewControllerId ->
                when (error) {
                    is UserRecoverableAuthIOException -> {
                        error.tryRecover((context.platformContext as AndroidViewContext).activity)
                    }
                    // Known billing, storage and network failures are only logged
                    is BillingException,
                    is RemoteStorageOperationException,
                    is ConnectException,
                    is SocketTimeoutException -> {
                        loge { "BaseViewController handleError on flutter: $viewControllerId $error" }
                    }
                    else -> {
                        loge { "BaseViewController, unsupported error: $viewControllerId ${error.stringStackTrace}" }
                        // The rethrow reaches whoever invoked the handler lambda, so that caller
                        // must catch the error or crash.
                        throw error
                    }
                }
            }
        }
    }
}
