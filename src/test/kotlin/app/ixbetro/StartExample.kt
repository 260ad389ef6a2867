// The README's example of the program's start, run by `mvn -B test -Dtest=StartExample` (x86 only: the start
// opens the ObjectBox store, whose native library has no Linux Arm build). Its name keeps it out of `mvn -B test`.
package app.ixbetro

import android.app.Instrumentation
import android.content.Intent
import android.net.Uri
import android.os.Looper
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import servers.auth.AuthServer
import servers.backend.BackendServer
import servers.backend.OAuthExchanges
import java.time.Duration

/**
 * The Flutter host's part, under Robolectric with [MyApplication] as the application: [start] opens
 * [MainActivity] as the launcher does, and the returned [Dart] plays the Dart side on its engine.
 */
object ProgramStart {

    class Dart(val activity: MainActivity, private val onRender: (view: String, data: Any?) -> Unit) {
        private val executor: DartExecutor = activity.engine.dartExecutor
        /** Every render that came back on app.ixbetro.ixbetro.viewState: the view (`<View>-<id>`) and its data. */
        val renders = mutableListOf<Pair<String, Any?>>()

        init {
            executor.dartSide = DartExecutor.DartSide { channel, call, result ->
                if (channel == "app.ixbetro.ixbetro.viewState") { renders += call.method to call.arguments; onRender(call.method, call.arguments) }
                result?.success(null)
            }
        }

        /** Sends the UI event [name] of the view [view] (`<View>-<id>`) with its JSON, then runs the program until its renders stop. */
        fun send(view: String, name: String, json: String = "{}") {
            executor.callFromDart("app.ixbetro.ixbetro.event",
                MethodCall(view, mapOf("name" to name, "params" to mapOf("jsonString" to json))), answer)
            var quiet = 0
            while (quiet < 5) {
                val before = renders.size
                run()
                quiet = if (renders.size == before) quiet + 1 else 0
            }
        }

        /** The Dart side has made the view of type [viewType] (no differentiator). */
        fun viewCreated(viewType: String) =
            send("App-null", "ViewCreatedEvent", """{"viewId":"$viewType-view","info":{"id":{"viewType":"$viewType"}}}""")

        /** Runs the program until a render of [view] comes back whose data passes [check] (30 s at most). */
        fun awaitRender(view: String, check: (Map<*, *>) -> Boolean) {
            val until = System.currentTimeMillis() + 30_000
            while (renders.none { it.first == view && check(it.second as Map<*, *>) }) {
                check(System.currentTimeMillis() < until) { "no such render of $view" }
                run()
            }
        }

        /** Moves the main looper's clock 100 ms on, running what falls due (delays, debounces), as 100 ms pass for the other threads. */
        private fun run() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }

        private val answer = object : MethodChannel.Result {
            override fun success(result: Any?) {}
            override fun notImplemented() = throw IllegalStateException("no handler on app.ixbetro.ixbetro.event")
        }
    }

    /** Starts the local servers (sign-in service and backend), then opens [MainActivity] as the launcher does. */
    fun start(onRender: (view: String, data: Any?) -> Unit): Dart {
        AuthServer.start()
        BackendServer.start()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), MainActivity::class.java.name)
        return Dart(Robolectric.buildActivity(MainActivity::class.java, launch).setup().get(), onRender)
    }

    /**
     * A new user's start: the App and Intro views, the start without an account ([startEvent]) until the
     * App state names Main as the start view, then the User and Main views.
     */
    fun toMain(startEvent: String = "StartLocalOnlyEvent", json: String = """{"acceptChallenge":true}""",
               onRender: (view: String, data: Any?) -> Unit): Dart =
        start(onRender).apply {
            viewCreated("App")
            viewCreated("Intro")
            send("App-null", startEvent, json)
            awaitRender("App-null") { ((it["startView"] as Map<*, *>)["id"] as Map<*, *>)["viewType"] == "Main" }
            viewCreated("User")
            viewCreated("Main")
        }

    /**
     * A start with Google sign-in from the LogIn view, the chooser answered with the account [sub] ([email],
     * [name]) until the program has set up its user (LogIn's `logInDone`), then the User and Main views.
     * Needs the Play services stand-in: `@Config(shadows = [ShadowGoogleSignInClient::class, ShadowGoogleAuthUtil::class])`.
     */
    fun toMainWithGoogle(sub: String, email: String, name: String, onRender: (view: String, data: Any?) -> Unit): Dart =
        start(onRender).apply {
            viewCreated("App")
            viewCreated("Intro")
            send("App-null", "ViewCreatedEvent", """{"viewId":"LogIn-view","info":{"id":{"viewType":"LogIn"},"params":{"canEnterLocalOnly":false}}}""")
            send("LogIn-null", "LogInRequestEvent", """{"acceptChallenge":true,"provider":{"type":0}}""")
            PlayServicesStandIn.chooseAccount(activity, sub, email, name)
            awaitRender("LogIn-null") { it["logInDone"] == true }
            viewCreated("User")
            viewCreated("Main")
        }

    /**
     * A start with a cloud provider's sign-in from the LogIn view: for [provider] `microsoft`, `box`, `dropbox` or `pcloud`,
     * LogIn's request, the browser opened at its authorize URL, the provider's page where the account [accountId] ([email],
     * [name]) logs in (OAuthExchanges.logInOnProviderPage) and the page's answer, the deep link with the code and that URL's
     * state into [MainActivity]; for `google`, the Dart side's server auth code of that account. Then, once the program has
     * set up its user (LogIn's `logInDone`), the User and Main views.
     */
    fun toMainWithProvider(provider: String, accountId: String, email: String, name: String, onRender: (view: String, data: Any?) -> Unit): Dart =
        start(onRender).apply {
            viewCreated("App")
            viewCreated("Intro")
            send("App-null", "ViewCreatedEvent", """{"viewId":"LogIn-view","info":{"id":{"viewType":"LogIn"},"params":{"canEnterLocalOnly":false}}}""")
            if (provider == "google") {
                send("LogIn-null", "GoogleLogInWithServerAuthCodeEvent", """{"serverAuthCode":"${OAuthExchanges.logInOnProviderPage(provider, accountId, email, name)}","acceptChallenge":true}""")
            } else {
                send("LogIn-null", "CloudProviderStartOAuthEvent", """{"provider":{"type":${mapOf("microsoft" to 2, "box" to 3, "dropbox" to 4, "pcloud" to 5)[provider]}}}""")
                val state = shadowOf(activity).nextStartedActivity.data!!.getQueryParameter("state")!!
                val code = OAuthExchanges.logInOnProviderPage(provider, accountId, email, name)
                Instrumentation().callActivityOnNewIntent(activity, Intent(Intent.ACTION_VIEW, Uri.parse("journalitapp://oauth?code=$code&state=${Uri.encode(state)}")))
            }
            awaitRender("LogIn-null") { it["logInDone"] == true }
            viewCreated("User")
            viewCreated("Main")
        }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class StartExample {
    @Test
    fun main() {
        ProgramStart.toMain { view, data -> println("$view: $data\n") }
    }
}
