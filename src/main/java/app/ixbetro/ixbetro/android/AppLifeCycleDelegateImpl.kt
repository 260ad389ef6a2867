/*
 * Connects the Android process to the shared app life cycle. Construction initializes Joda-Time
 * and Firebase and installs a process-wide uncaught exception handler. Each created activity then
 * hands in its view context, and a Flutter method-channel communication layer is built from it.
 * The view context and communication stay set until viewControllerDestroyed clears them, so they
 * are only valid between those two calls. Activities are started from the application context as
 * new tasks.
 */
package app.ixbetro.ixbetro.android

import android.content.Intent
import android.os.DeadSystemException
import android.os.RemoteException

import app.ixbetro.ixbetro.MainActivity
import app.ixbetro.MyApplication
import app.ixbetro.ixbetro.communication.FlutterMethodChannelImpl
import app.ixbetro.ixbetro.utils.activity
import app.ixbetro.ixbetro.utils.app

import com.google.firebase.FirebaseApp

import component.di.AppContext
import component.di.AppLifeCycleDelegate
import component.di.ViewContext

import io.flutter.plugin.common.MethodChannel

import net.danlew.android.joda.JodaTimeAndroid

import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.presentation.communication.CommunicationFlutter
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.utils.extensionFunction.appContext as applicationContext

import presentation.communication.Communication

class AppLifeCycleDelegateImpl(appContext: AppContext): AppLifeCycleDelegate {
    override var appContext: AppContext = appContext
    /**
     * viewContext and communication are null until viewControllerCreated runs, and again after
     * viewControllerDestroyed.
     */
    override var viewContext: ViewContext? = null

    override var isForeground = false

    override var communication: Communication? = null

    override val fromMainThread: Boolean = true

    private fun launchActivity (intent: Intent) {
        val context: MyApplication = applicationContext
        // The activity is started from the application context rather than from an activity, so
        // Android requires FLAG_ACTIVITY_NEW_TASK. Assigning flags replaces any flags the intent
        // already had.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    private fun launchActivityMultipleTask (intent: Intent) {
        val context: MyApplication = applicationContext
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        context.startActivity(intent)
    }

    /**
     * Runs once per instance during construction, so the libraries are ready and the handler is
     * installed before any view controller callback arrives.
     */
    init {
        loge { "AppLifeCycleDelegateImpl appStarted: " }
        JodaTimeAndroid.init(appContext.app)
        FirebaseApp.initializeApp(appContext.app)
        setDefaultUncaughtExceptionHandler()
    }

    override fun viewControllerCreated(viewContext: ViewContext) {
        loge { "AppLifeCycleDelegateImpl viewControllerCreated: " }
        this.viewContext = viewContext

        // The factory is called with each channel name and binds a MethodChannel to the binary
        // messenger of this activity's Flutter engine, so every channel is tied to the activity
        // passed in here.
        this.communication = CommunicationFlutter {channelName ->
            FlutterMethodChannelImpl(MethodChannel(viewContext.activity.engine.dartExecutor.binaryMessenger, channelName))
        }
    }

    override fun viewControllerDestroyed() {
        loge { "AppLifeCycleDelegateImpl viewControllerDestroyed: " }
        viewContext = null
        communication = null
    }

    override fun launch(viewControllerInfo: ViewControllerInfo) {
        launchActivity(MainActivity.forViewInfo(applicationContext, viewControllerInfo))
    }

    private fun setDefaultUncaughtExceptionHandler() {
        // The previous handler is captured before it is replaced, so throwables not handled below
        // still reach it. For example, an IllegalArgumentException with no cause takes the
        // RuntimeException branch and is passed to oldHandler.
        val oldHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(Thread.UncaughtExceptionHandler { thread, e ->
            e.printStackTrace()
            loge { "AppLifeCycleDelegateImpl: unCaughtException: $e" }
            // The alarm limit crash is only reported, not passed on
            if (e is IllegalStateException && (e.message ?: "").contains("Maximum limit of concurrent alarms 500 reached")) {
                logException(e)
                return@UncaughtExceptionHandler
            }
            // RemoteException and a RuntimeException caused by DeadSystemException are only
            // logged. All other throwables are passed to the old handler, and only if one
            // was set.
            if (e is RemoteException) {
                logException(e)
            } else if (e is RuntimeException) {
                // For example, a RuntimeException wrapping a DeadSystemException is only logged,
                // and oldHandler is never called for it.
                if (e.cause is DeadSystemException) {
                    loge { "AppLifeCycleDelegateImpl setDefaultUncaughtExceptionHandler: DeadSystemException: $e" }
                } else if (oldHandler != null){
                    oldHandler.uncaughtException(thread, e)
                }

            } else if (oldHandler != null) {
                oldHandler.uncaughtException(thread, e)
            }
        })
    }

}
