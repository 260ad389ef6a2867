/*
 * Hosts the Flutter UI in an Android activity and ties its lifecycle to the shared AppCoordinator.
 * onCreate runs the subclass setup, finishes any activity the coordinator still holds, and then
 * reports this view with the subclass start screen. destroyNow and onDestroy both report the view
 * gone, and the destroyed flag keeps one activity from reporting twice. Between onResume and
 * onPause it listens on AppEventBus for RequestPermission events, either answering granted at once
 * on older Android versions or asking the system, whose answers come back as PermissionResult
 * events.
 */
package app.ixbetro.ixbetro.android

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import androidx.core.app.ActivityCompat
import app.ixbetro.ixbetro.component.PermissionResult
import app.ixbetro.ixbetro.component.RequestPermission
import app.ixbetro.os.AndroidViewContext
import app.ixbetro.os.OSImpl
import app.ixbetro.os.PermissionAndroid
import app.ixbetro.os.getAndroidPermissionStrings
import app.ixbetro.os.getAndroidRequestCode
import app.ixbetro.ixbetro.utils.activity
import com.badoo.reaktive.disposable.CompositeDisposable
import com.badoo.reaktive.observable.subscribe
import component.platform.OS
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant
import org.welvitra.diary.core.component.Permission
import org.welvitra.diary.core.component.app.AppEventBus
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.kodein.di.DirectDIAware
import org.kodein.di.instance

abstract class BaseFlutterActivity : FlutterActivity() {

    lateinit var engine: FlutterEngine
    /**
     * Holds the AppEventBus subscription made in onResume; it is cleared in onPause and destroyNow
     * so a paused or replaced activity stops answering permission requests.
     */
    private val permissionDisposable = CompositeDisposable()

    /**
     * Set only by destroyNow; once true, onDestroy skips its platformViewDestroyed call and
     * onPause and onResume stop touching the subscription.
     */
    var destroyed = false
    /**
     * Guards the platformViewCreated call; if it is already true when onCreate runs, the else
     * branch only logs an exception.
     */
    private var setupAppDone = false

    open val dialogHeight = 140 + 0

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val intent = intent
        // Subclass setup runs with the launching intent before the coordinator is told about this
        // view.
        setup(intent)

        loge { "BaseFlutterActivity onCreate: $localClassName setupDone: $setupAppDone" }

        val viewContext = AppCoordinator.appLifeCycleDelegate.viewContext

        // If the coordinator still holds an older activity, that one is finished first, so its
        // platformViewDestroyed report comes before this activity's platformViewCreated; its
        // destroyed flag then keeps its own onDestroy from reporting again.
        viewContext?.let {
            it.activity?.let {
                loge { "BaseFlutterActivity onCreate: destroy old activity" }
                it.destroyNow()
            }
        }

        if (!setupAppDone) {
            AppCoordinator.instance.platformViewCreated(AndroidViewContext(this), this.startScreenInfo)
            setupAppDone = true
        } else {
            logException(IllegalStateException("BaseFlutterActivity setupAppDone true $setupAppDone"))
        }
    }

    /**
     * Tears down an activity that a newer one replaces: it drops the event subscription, reports
     * the view gone and sets destroyed before finish, so the later onDestroy does not report a
     * second time.
     */
    fun destroyNow() {
        permissionDisposable.clear()
        AppCoordinator.instance.platformViewDestroyed("Previous activity destroyed")
        destroyed = true

        finish()

    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // engine is lateinit, so reading it before this callback has run throws
        // UninitializedPropertyAccessException.
        engine = flutterEngine
        loge { "BaseFlutterActivity configureFlutterEngine: ok" }
        GeneratedPluginRegistrant.registerWith(flutterEngine)
    }




    override fun onDestroy() {
        loge { "BaseFlutterActivity onDestroy: " }
        if (!destroyed) AppCoordinator.instance.platformViewDestroyed("Activity destroyed")
        else loge { "BaseFlutterActivity onDestroy: already destroyed" }

        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        loge { "BaseFlutterActivity onActivityResult: $requestCode $resultCode $data" }
        // Resolves the OS service from the coordinator's Kodein container and casts it to OSImpl,
        // which handles the result together with this activity; any other OS binding would fail
        // the cast with ClassCastException.
        val injector = AppCoordinator.injectorProvider.kodein as DirectDIAware
        val os = injector.instance<OS>() as OSImpl
        os.onActivityResult(requestCode, resultCode, data, this)
        super.onActivityResult(requestCode, resultCode, data)

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // permissions[i] is paired with grantResults[i], and each pair becomes its own
        // PermissionResult event; an empty permissions array fires nothing.
        permissions.forEachIndexed { i, s ->
            loge { "BaseFlutterActivity onRequestPermissionsResult: granted ${grantResults[i] == PackageManager.PERMISSION_GRANTED}" }
            AppEventBus.fire(PermissionResult(PermissionAndroid.fromString(s), grantResults[i]))
        }
    }

    override fun onPause() {
        super.onPause()
        // With the subscription dropped while paused, only the foreground activity answers
        // RequestPermission events; onResume subscribes again.
        if (!destroyed) permissionDisposable.clear()
        else loge { "BaseFlutterActivity onPause: already destroyed" }
    }

    override fun onResume() {
        loge { "BaseFlutterActivity onResume: " }
        super.onResume()
        val requestPermission = { appEvent: RequestPermission ->

            ActivityCompat.requestPermissions(
                this,
                appEvent.permission.getAndroidPermissionStrings().toTypedArray(),
                appEvent.permission.getAndroidRequestCode()
            )

        }

        // Answers without any system dialog by firing PERMISSION_GRANTED for the requested
        // permission on the bus.
        val permissionGranted = { appEvent: RequestPermission ->
            AppEventBus.fire(PermissionResult(appEvent.permission, PackageManager.PERMISSION_GRANTED))
            Unit
        }

        // Only RequestPermission events are acted on; every other bus event passes through the
        // when unhandled.
        if (!destroyed) permissionDisposable.add(AppEventBus.onEvent().subscribe {
            when (it) {
                is RequestPermission -> {
                    // Older Android versions grant these permissions without a runtime request
                    when (it.permission) {
                        is Permission.Notification -> {
                            // Example: on API 32, below TIRAMISU (33), a Notification request is
                            // reported granted at once, while on API 33 or later the system dialog
                            // is requested.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                                permissionGranted(it)
                            } else {
                                requestPermission(it)
                            }
                        }
                        is Permission.MediaLocation -> {
                            // MediaLocation is requested from the system only on Q (API 29) and
                            // later; on earlier versions it is reported granted.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                permissionGranted(it)
                            } else {
                                requestPermission(it)
                            }
                        }
                        else -> requestPermission(it)
                    }

                }
            }

        }) else loge { "BaseFlutterActivity onResume: already destroyed" }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Hide the status bar in landscape on short screens
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val decorView = window.decorView
            val dm = resources.displayMetrics
            // Height in dp is heightPixels divided by density, so 1080 px at density 2.75 gives
            // about 393 dp, which is under 500 and hides the bars in landscape.
            val screenHeight = dm.heightPixels / dm.density
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && screenHeight < 500) {
                // Below API 30 the legacy systemUiVisibility flags are used, and the else branch
                // lays content out behind the bars while leaving them visible.
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            } else {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        } else {
            val windowInsetsController = window.decorView
                .windowInsetsController
            val dm = resources.displayMetrics
            val screenHeight = dm.heightPixels / dm.density
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && screenHeight < 500) {
                // On API 30 and later only the status bar is hidden, and the swipe-to-show
                // behaviour is set only when the bars are shown again.
                windowInsetsController?.hide(WindowInsets.Type.statusBars())
            } else {
                windowInsetsController?.show(WindowInsets.Type.statusBars())
                windowInsetsController?.systemBarsBehavior =
                    WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }

    }

    /**
     * Passed to platformViewCreated in onCreate as the first screen to show.
     */
    abstract val startScreenInfo: ViewControllerInfo

    abstract fun setup(intent: Intent)
}
