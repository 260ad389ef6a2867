/*
 * Serves as a base Flutter activity that registers itself with AppCoordinator on creation and
 * finishes any earlier activity first, so the coordinator sees one live view at a time. The
 * destroyed flag makes sure platformViewDestroyed is reported once, either from destroyNow or from
 * onDestroy. Activity and permission results are forwarded to the OS implementation and to the
 * event bus. Pending permission requests are collected only between onResume and onPause. On
 * configuration changes, the system bars are shown or hidden depending on orientation and screen
 * height.
 */
package app.ixbetro.android

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController

import app.ixbetro.component.PermissionRequestBus
import app.ixbetro.component.PermissionResult
import app.ixbetro.os.AndroidViewContext
import app.ixbetro.os.OSImpl
import app.ixbetro.os.PermissionAndroid
import app.ixbetro.utils.activity

import component.platform.OS

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import org.welvitra.diary.core.component.app.AppEventBus
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.kodein.di.instance

abstract class BaseFlutterActivity : FlutterActivity() {

    abstract fun setup(intent: Intent)
    abstract val startScreenInfo: ViewControllerInfo

    /**
     * Because each new instance starts at false, the error branch in onCreate is taken only if
     * onCreate runs twice on the same instance.
     */
    private var setupAppDone = false
    /**
     * SupervisorJob keeps the scope alive after cancelChildren in onPause or destroyNow, so
     * onResume can launch into it again.
     */
    private val permissionScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var permissionCollectJob: Job? = null
    /**
     * Set by destroyNow before finish, so the later onDestroy, onPause and onResume skip their
     * usual work.
     */
    var destroyed = false
    open val dialogHeight = 140

    override fun attachBaseContext(newBase: Context?) {
        // The context passed up is the one returned by withAppLocaleOverride, so this activity's
        // resources come from it; a null base stays null.
        super.attachBaseContext(newBase?.withAppLocaleOverride())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setup receives the launching intent before startScreenInfo is read below.
        setup(intent)
        loge { "BaseFlutterActivity onCreate: $localClassName setupDone: $setupAppDone" }

        // Destroy the previous activity, if one is still attached
        AppCoordinator.appLifeCycleDelegate.viewContext?.activity?.let { previous ->
            loge { "BaseFlutterActivity onCreate: destroy old activity" }
            previous.destroyNow()
        }

        // The previous activity has already reported platformViewDestroyed above, so the
        // coordinator sees the old view end before this one is created.
        if (!setupAppDone) {
            AppCoordinator.getInstance().platformViewCreated(AndroidViewContext(this), startScreenInfo)
            setupAppDone = true
        } else {
            logException(IllegalStateException("BaseFlutterActivity setupAppDone true $setupAppDone"))
        }

    }

    /**
     * The order is: stop permission collection, report the destroy, mark destroyed, then finish,
     * so the eventual onDestroy does not report a second time.
     */
    fun destroyNow() {
        permissionScope.coroutineContext.cancelChildren()
        AppCoordinator.getInstance().platformViewDestroyed("Previous activity destroyed")
        destroyed = true
        finish()
    }


    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // engine is lateinit, so reading it before this point throws
        // UninitializedPropertyAccessException.
        engine = flutterEngine
        loge { "BaseFlutterActivity configureFlutterEngine: ok" }
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        AttributionHandler.captureReferrer(applicationContext)
    }

    lateinit var engine: FlutterEngine

    override fun onDestroy() {
        loge { "BaseFlutterActivity onDestroy: " }
        if (!destroyed) {
            AppCoordinator.getInstance().platformViewDestroyed("Activity destroyed")
        } else {
            loge { "BaseFlutterActivity onDestroy: already destroyed" }
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        loge { "BaseFlutterActivity onActivityResult: $requestCode $resultCode $data" }
        // The cast throws ClassCastException if the injector binds OS to any type other than
        // OSImpl.
        val androiOS = AppCoordinator.injectorProvider.kodein.instance<OS>() as OSImpl
        androiOS.onActivityResult(requestCode, resultCode, data, this)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // permissions and grantResults are parallel arrays, so one PermissionResult fires per
        // permission; an empty array, as from a cancelled request, fires nothing.
        permissions.forEachIndexed { index, permission ->
            loge { "BaseFlutterActivity onRequestPermissionsResult: granted ${grantResults[index] == PackageManager.PERMISSION_GRANTED}" }
            AppEventBus.fire(PermissionResult(PermissionAndroid.fromString(permission), grantResults[index]))
        }
    }

    override fun onPause() {
        super.onPause()
        if (!destroyed) {
            // Cancelling the collector means pending permission requests wait until the next
            // onResume instead of being handled while paused.
            permissionScope.coroutineContext.cancelChildren()
        } else {
            loge { "BaseFlutterActivity onPause: already destroyed" }
        }
    }



    /**
     * Collects pending permission requests while the activity is in the foreground.
     */
    override fun onResume() {
        loge { "BaseFlutterActivity onResume: " }
        super.onResume()
        if (!destroyed) {
            // Cancelling any earlier job first prevents two collectors from running if onResume is
            // called again without an onPause in between.
            permissionCollectJob?.cancel()
            permissionCollectJob = permissionScope.launch(
                    start = CoroutineStart.UNDISPATCHED // starts collecting right away, without waiting for dispatch
            ) {
                // collect suspends until the job is cancelled, handing each pending request to a
                // PermissionCollector bound to this activity.
                PermissionRequestBus.pending.collect(PermissionCollector(this@BaseFlutterActivity))
            }
        } else {
            loge { "BaseFlutterActivity onResume: already destroyed" }
        }
    }


    @Suppress("DEPRECATION", "LocalVariableName")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Below API 30 the deprecated systemUiVisibility flags are used; from R onward,
        // WindowInsetsController is used instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val decorView = window.decorView
            val displayMetrics = resources.displayMetrics
            // For example, 1080 px at density 2.625 gives about 411 dp, which is under 500 in
            // landscape, so the bars are hidden; portrait always keeps them visible.
            val heightDp = displayMetrics.run { heightPixels / density }

            when {
                newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE || heightDp >= 500f -> {
                    decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                    View.SYSTEM_UI_FLAG_VISIBLE
                }
                else -> {
                    decorView.systemUiVisibility =
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
            }
        } else {
            val windowController = window.decorView.windowInsetsController
            val displayMetrics = resources.displayMetrics
            val heightDp = displayMetrics.run { heightPixels / density }

            if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE || heightDp >= 500f) {
                // windowInsetsController can be null when the view is not attached, hence the safe
                // calls.
                windowController?.show(WindowInsets.Type.statusBars())
                windowController?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                // Only the status bars are hidden on this path; the navigation bar is left as it
                // is.
                windowController?.hide(WindowInsets.Type.statusBars())
            }
        }
    }
}
