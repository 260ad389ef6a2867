package app.ixbetro

import android.content.Intent
import app.ixbetro.os.AndroidViewContext
import app.ixbetro.os.OSImpl
import component.architecture.UseCaseResult
import component.platform.OS
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import java.util.concurrent.TimeUnit

/** Google sign-in from the LogIn screen and the sign-out, through Play services (their stand-in, PlayServicesStandIn). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class, shadows = [ShadowGoogleSignInClient::class, ShadowGoogleAuthUtil::class])
class GoogleSignInTest {

    private fun idle() = repeat(20) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(20) }

    @Test
    fun theGoogleLogInRequestOpensTheAccountChooserAndSignOutReachesTheNextStep() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        // The app scope and its OS are set up once per process (AppCoordinator.setupApp), here by the
        // first test's application: its lifecycle delegate is told of this activity, as the start
        // tells it on a device.
        val os = AppCoordinator.injectorProvider.kodein.instance<OS>()
        (os as OSImpl).lifeCycleDelegate.viewControllerCreated(AndroidViewContext(activity))
        val answered = object : MethodChannel.Result { override fun success(result: Any?) {}; override fun notImplemented() {} }
        fun send(view: String, name: String, json: String) {
            activity.engine.dartExecutor.callFromDart("app.ixbetro.ixbetro.event", MethodCall(view, mapOf("name" to name, "params" to mapOf("jsonString" to json))), answered)
            idle()
        }
        send("App-null", "ViewCreatedEvent", """{"viewId":"v1","info":{"id":{"viewType":"LogIn","differentiator":"1"},"params":{"canEnterLocalOnly":false}}}""")
        send("LogIn-1", "LogInRequestEvent", """{"acceptChallenge":true,"provider":{"type":0}}""")
        // The chooser opens from revokeAccess's listener, which Play services answer later: wait for it as the user would.
        var chooser: ShadowActivity.IntentForResult? = null
        repeat(50) { if (chooser == null) chooser = shadowOf(activity).nextStartedActivityForResult ?: null.also { idle() } }
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", chooser?.intent?.component?.className)

        // User LogoutEvent runs UserUseCase.Logout, whose Success the User coordinator turns into userReleased.
        var logout: List<UseCaseResult>? = null
        GlobalScope.launch(Dispatchers.Unconfined) { logout = UserUseCase.Logout(os).executeAsFlow().toList() }
        repeat(50) { if (logout == null) idle() }
        assertEquals(listOf(UserUseCase.Logout.Started, UserUseCase.Logout.Success), logout)
    }
}
