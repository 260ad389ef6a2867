/*
 * Initializes app-wide services and installs a crash handler as soon as it is constructed, then
 * tracks the currently attached view and the Flutter messaging tied to it. Calls must come in
 * pairs: viewControllerCreated sets viewContext and communication, and viewControllerDestroyed
 * clears both, so either may be null between views. Every screen request is turned into an intent
 * for MainActivity and started from the application context.
 */
package app.ixbetro.android

import android.content.Intent
import android.os.DeadSystemException
import android.os.RemoteException

import app.ixbetro.MainActivity
import app.ixbetro.communication.FlutterMethodChannelImpl
import app.ixbetro.utils.activity
import app.ixbetro.utils.app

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
import org.welvitra.diary.utils.extensionFunction.getAppContext

import presentation.communication.Communication

class AppLifeCycleDelegateImpl(override var appContext: AppContext) : AppLifeCycleDelegate {

    /**
     * Non-null only between viewControllerCreated and viewControllerDestroyed; a new activity's
     * create call overwrites whatever was stored before.
     */
    override var viewContext: ViewContext? = null
    override var communication: Communication? = null
    override val fromMainThread: Boolean
        get() = true
    override var isForeground: Boolean = false

    init {
        loge { "AppLifeCycleDelegateImpl appStarted: " }
        JodaTimeAndroid.init(appContext.app)
        FirebaseApp.initializeApp(appContext.app)

        setDefaultUncaughtExceptionHandler()
    }

    override fun viewControllerCreated(viewContext: ViewContext) {
        loge { "AppLifeCycleDelegateImpl viewControllerCreated: " }
        this.viewContext = viewContext
        // Each channel name that CommunicationFlutter supplies becomes a MethodChannel on the
        // current activity's engine messenger, so whenever the lambda runs it needs that
        // activity's engine already assigned.
        this.communication = CommunicationFlutter { FlutterMethodChannelImpl(MethodChannel(viewContext.activity.engine.dartExecutor.binaryMessenger, it)) }
    }

    override fun viewControllerDestroyed() {
        loge { "AppLifeCycleDelegateImpl viewControllerDestroyed: " }
        viewContext = null
        communication = null
    }

    override fun launch(viewControllerInfo: ViewControllerInfo) {
        // With only an else branch, every ViewControllerInfo opens MainActivity.
        when (viewControllerInfo) {
            else -> launchActivity(MainActivity.forViewInfo(getAppContext(), viewControllerInfo))
        }
    }

    private fun launchActivity(intent: Intent) {
        val context = getAppContext()
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK;
        // assigning flags also replaces any flags the intent already carried.
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.flags = flags
        context.startActivity(intent)
    }

    private fun launchActivityMultipleTask(intent: Intent) {
        val context = getAppContext()
        // Adding FLAG_ACTIVITY_MULTIPLE_TASK makes each call open a separate task, even if a
        // matching one already exists.
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        intent.flags = flags
        context.startActivity(intent)
    }

    private fun setDefaultUncaughtExceptionHandler() {

        // The previous handler is captured before it is replaced, so exceptions that are not
        // swallowed below still reach it.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            e.printStackTrace()
            loge { "AppLifeCycleDelegateImpl: unCaughtException: $e" }
            // An IllegalStateException about the 500-alarm limit is only logged and never passed
            // on to the previous handler.
            if (e is IllegalStateException) {
                if ((e.message?:"").contains("Maximum limit of concurrent alarms 500 reached")) {
                    logException(e)
                    return@setDefaultUncaughtExceptionHandler
                }
            }

            if (e is RemoteException) {
                logException(e)
                return@setDefaultUncaughtExceptionHandler
            }
            // A RuntimeException caused by DeadSystemException is only logged; any other exception
            // falls through to the previous handler, if there is one.
            if (e is RuntimeException) {
                if (e.cause is DeadSystemException) {
                    loge { "AppLifeCycleDelegateImpl setDefaultUncaughtExceptionHandler: DeadSystemException: $e" }
                } else {
                    defaultHandler?.uncaughtException(thread, e)
                }
            } else {
                defaultHandler?.uncaughtException(thread, e)
            }
        }
    }
}
