/*
 * MainActivity turns each launch intent into a ViewControllerInfo that the Flutter-based base
 * activity reads through startScreenInfo. setup and onNewIntent both go through
 * Intent.toViewControllerInfo. That function first looks for a serialized screen in the
 * "startScreen" extra, which the companion builders write, and otherwise reads the intent's
 * action, data and MIME type. OAuth and Sign in with Apple deep links are turned into
 * AppCoordinator events, and share intents become an AddTimelineItem command. Calendar OAuth codes
 * that arrive before AppCoordinator.setupDone is true are parked in deferredIntegrationOAuth and
 * replayed on the next onResume. finishWidgetConfigIfNeeded completes an app-widget configuration
 * launch once the matching widget exists.
 */
package app.ixbetro

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler

import app.ixbetro.android.BaseFlutterActivity
import app.ixbetro.widget.androidId

import entity.Organizer
import entity.support.Item

import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import org.welvitra.diary.core.presentation.screen.app.IntegrationOAuthCodeReceivedEvent
import org.welvitra.diary.core.presentation.screen.editHabit.EditHabitViewController
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import org.welvitra.diary.core.presentation.screen.note.NoteViewController
import org.welvitra.diary.core.presentation.screen.organizer.OrganizerViewController
import org.welvitra.diary.core.presentation.screen.search.SearchViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.screen.widgets.AppWidget

import presentation.screen.main.MainViewConfigs

import serializable.toSerializable
import android.net.Uri
import app.ixbetro.component.AndroidExif
import app.ixbetro.component.toDeviceFileInfo
import app.ixbetro.utils.contentString
import entity.support.integration.IntegrationProvider
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.repository.ExifInfo
import org.welvitra.diary.core.presentation.screen.app.AppleSignInGotDataEvent
import org.welvitra.diary.core.presentation.screen.app.CloudProviderOAuthCodeReceivedEvent
import org.welvitra.diary.core.presentation.screen.app.CloudProviderOAuthErrorEvent
import org.welvitra.diary.utils.extensionFunction.BundleDelegate
import presentation.NavigationCommand
import serializable.ViewControllerInfoSerializable

class MainActivity : BaseFlutterActivity() {

    /**
     * lateinit: setup must run before startScreenInfo is read, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var startScreen: ViewControllerInfo
    /**
     * Holds the (code, state) pair of a calendar OAuth callback that arrived before the
     * coordinator finished setup. It is written only by toViewControllerInfo and read only in
     * onResume, which clears it before firing so that a later resume cannot deliver the same code
     * twice.
     */
    internal var deferredIntegrationOAuth: Pair<String, String>? = null

    override fun setup(intent: Intent) {
        // Runs before startScreenInfo is read. Any screen that is not Main gets wrapped so that
        // Main is always the root.
        startScreen = intent.toViewControllerInfo(this).ensureMainViewIsRoot()
    }

    override fun onNewIntent(intent: Intent) {
        loge { "MainActivity onNewIntent: ${intent.extras}\n\nappWidgetId: ${intent.validAppWidgetId}" }
        val viewInfo = intent.toViewControllerInfo(this)
        loge { "MainActivity onNewIntent: viewInfo: $viewInfo" }
        // The coordinator receives the unwrapped viewInfo. The stored startScreen gets the
        // Main-rooted version, and it is updated before super.onNewIntent runs.
        AppCoordinator.newLaunchRequest(viewInfo)
        startScreen = viewInfo.ensureMainViewIsRoot()
        super.onNewIntent(intent)
    }

    /**
     * Reads the lateinit field, so it relies on setup having run first.
     */
    override val startScreenInfo get() = startScreen

    override fun onResume() {
        super.onResume()
        // The app is marked as foregrounded before any deferred OAuth code is replayed. In the
        // destructured pair, the second element is the OAuth state string.
        AppCoordinator.getInstance().appToForeground()
        deferredIntegrationOAuth?.let { (code, url) ->
            deferredIntegrationOAuth = null
            loge { "MainActivity replaying deferred integration OAuth URL" }
            AppCoordinator.fireAppEvent(IntegrationOAuthCodeReceivedEvent(code, url))
        }
    }

    override fun onPause() {
        // The background notification is sent before the superclass pause logic runs.
        AppCoordinator.getInstance().appToBackground()
        super.onPause()
    }

    /**
     * Acts only when the current intent carries a non-zero widget id that equals this widget's
     * androidId. It then returns RESULT_OK with that id, finishes the activity, and 100 ms later
     * on the main looper calls finishAndRemoveTask so that the task is also taken off the recents
     * list. On a missing or mismatched id it only logs.
     */
    fun finishWidgetConfigIfNeeded(widget: AppWidget) {
        loge { "MainActivity finishWidgetConfig: appWidget: $widget" }
        val appWidgetId = intent.validAppWidgetId
        if (appWidgetId == null) {
            loge { "MainActivity finishWidgetConfig: no appWidgetId in intent" }
            return
        }
        if (appWidgetId == widget.widgetId.androidId) {
            val result = Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widget.widgetId.androidId)
            setResult(RESULT_OK, result)
            finish()
            Handler(mainLooper).postDelayed({
                finishAndRemoveTask()
            }, 100)
        } else {
            loge { "MainActivity finishWidgetConfig: appWidgetId in intent does not match widgetId: ${intent.validAppWidgetId} vs ${widget.widgetId.androidId}" }
        }
    }

    companion object {
        /**
         * The screen is stored as a JSON string under the bundle key "startScreen".
         * Bundle.getViewInfo parses it back, and toViewControllerInfo prefers that round-tripped
         * value over anything derived from the intent's action.
         */
        fun forViewInfo(context: Context, viewInfo: ViewControllerInfo) = Intent(context, MainActivity::class.java).apply {
            val bundle = Bundle()
            bundle.startScreen = viewInfo.toSerializable().stringify()
            putExtras(bundle)
        }

        /**
         * forConfigs and mainWithConfigs both wrap the configs with MainViewController.configs
         * before serializing them.
         */
        fun forConfigs(context: Context, configs: MainViewConfigs) = forViewInfo(context, MainViewController.configs(configs))

        fun mainWithConfigs(context: Context, configs: MainViewConfigs) = forViewInfo(context, MainViewController.configs(configs))

        fun mainHomeTab(context: Context) = forViewInfo(context, MainViewController.justLaunch())

        fun mainPlanningTab(context: Context) = forViewInfo(context, MainViewController.myDay())

        fun viewHabit(context: Context, habitId: String) = forViewInfo(context, EditHabitViewController.editScreenInfo(habitId))

        fun search(context: Context, item: Item<Organizer>?) = forViewInfo(context, SearchViewController.info(item))

        /**
         * The remote action's navigation command is carried inside a Main screen rather than as a
         * screen of its own.
         */
        fun forLaunchRemoteAction(context: Context, remoteAction: RemoteAction.Launch) =
            forViewInfo(context, MainViewController.withCommand(remoteAction.navigationCommand))

        fun editNote(context: Context, noteId: String) =
            forViewInfo(context, NoteViewController.openNote(noteId, true))

        /**
         * A null newItemInfo becomes NewItemInfo.empty(), and newListNote below does the same.
         */
        fun newTextNote(context: Context, newItemInfo: NewItemInfo?) =
            forViewInfo(context, NoteViewController.newTextNote(newItemInfo ?: NewItemInfo.empty()))

        fun newListNote(context: Context, newItemInfo: NewItemInfo?) =
            forViewInfo(context, NoteViewController.newListNote(newItemInfo ?: NewItemInfo.empty()))

        fun viewDetailItem(context: Context, detailItem: Item<Organizer>) =
            forViewInfo(context, OrganizerViewController.info(detailItem))
    }
}

/**
 * The bundle property is backed by the string extra named "startScreen", and it is shared by
 * forViewInfo and getViewInfo.
 */
var Bundle.startScreen: String?  by BundleDelegate.String("startScreen")

val Intent.validAppWidgetId: Int?
    get() {
        // getIntExtra returns 0 when the extra is absent, and 0 is also
        // AppWidgetManager.INVALID_APPWIDGET_ID, so both cases map to null. For example, an intent
        // without the extra gives 0, which gives null.
        val int = getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        return if (int == 0) {
            null
        } else int
    }

fun Intent.toViewControllerInfo(activity: MainActivity): ViewControllerInfo {
    loge { " toViewControllerInfo: start, action: $action, type: $type" }
    // A missing extras bundle is treated as empty, so the action-based parsing below runs only
    // when no serialized screen is present.
    val viewInfo = (extras ?: Bundle.EMPTY).getViewInfo()
    return viewInfo ?:
        if (action == null) {
            MainViewController.justLaunch()
        } else {
            val info = when (action) {
                Intent.ACTION_VIEW -> {
                    loge { " toViewControllerInfo: action_view, intent: ${contentString()}" }
                    data?.let { uri ->
                        // OAuth callback for integrations and cloud providers
                        if (uri.scheme == "journalitapp" && uri.host == "oauth") {
                            val code = uri.getQueryParameter("code")
                            val providerParam = uri.getQueryParameter("provider")
                            val state = uri.getQueryParameter("state")
                            val hostnameParam = uri.getQueryParameter("hostname")
                            val errorParam = uri.getQueryParameter("error")
                            loge { " toViewControllerInfo: OAuth callback: hasCode=${code != null}, provider=${providerParam ?: "(from state)"}, error=$errorParam" }
                            if (code != null) {
                                // Determine provider: from query param or from state
                                // Otherwise the provider id is the second ":"-separated segment of state
                                val provider = providerParam ?: state?.split(":")?.getOrNull(1)
                                // The provider comes from the provider parameter or, failing that,
                                // from the state. A state of "a:b:c" yields "b", while a state
                                // without ":" yields null and fires nothing. Calendar providers
                                // need a non-null state; any other non-null provider goes to the
                                // cloud-provider event.
                                when {
                                    // Calendar (Google/Microsoft): handled by the coordinator, deferred until setup is done
                                    (provider == IntegrationProvider.ID_GOOGLE_CALENDAR || provider == IntegrationProvider.ID_MICROSOFT_CALENDAR)
                                        && state != null -> {
                                        // Events are fired directly only once the coordinator is
                                        // set up. Otherwise the code waits in the activity until
                                        // onResume.
                                        if (AppCoordinator.setupDone) {
                                            AppCoordinator.fireAppEvent(IntegrationOAuthCodeReceivedEvent(code = code, state = state))
                                        } else {
                                            loge { "MainActivity deferring integration OAuth callback until coordinator ready" }
                                            activity.deferredIntegrationOAuth = Pair(code, state)
                                        }
                                    }
                                    // Cloud providers
                                    provider != null -> {
                                        // A missing state is passed on as an empty string
                                        AppCoordinator.fireAppEvent(
                                            CloudProviderOAuthCodeReceivedEvent(code, provider, state ?: "", hostnameParam)
                                        )
                                    }
                                    else -> { /* unknown provider */ }
                                }
                            } else if (errorParam != null) {
                                // Surface the error to the coordinator for OAuth flows
                                AppCoordinator.fireAppEvent(CloudProviderOAuthErrorEvent(errorParam))
                            }
                            // Internal OAuth redirect – must NOT be treated as a file share.
                            // Return early to avoid falling through to the fileUri/attachment processing below.
                            return MainViewController.justLaunch()
                        }
                        // Sign in with Apple callback
                        val code = uri.getQueryParameter("code")
                        val idToken = uri.getQueryParameter("id_token")
                        val userJson = uri.getQueryParameter("user")
                        loge { " toViewControllerInfo: hasCode: ${code != null}, hasIdToken: ${idToken != null}, hasUserJson: ${userJson != null}" }
                        // The Apple event fires only when both code and id_token are present. The
                        // user parameter is read for logging only. In either case, control
                        // continues to the file conversion below.
                        if (code != null && idToken != null) {
                            AppCoordinator.fireAppEvent(AppleSignInGotDataEvent(
                                code= code,
                                idToken= idToken,
                                givenName = null, // todo handle user
                                familyName = null
                            ))
                        }
                    }
                    // For ACTION_VIEW, the data URI itself is converted to a device file. A null
                    // URI or a failed conversion gives an empty file list.
                    NewItemInfo(files = listOfNotNull(data?.toDeviceFileInfo()?.getOrNull()))
                }
                Intent.ACTION_SEND_MULTIPLE -> {
                    when {
                        type!!.startsWith("image/") -> {
                            // Null URIs in EXTRA_STREAM and failed conversions are dropped by
                            // mapNotNull. The image and non-image branches build the list the same
                            // way.
                            NewItemInfo(files = (getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM) ?: emptyList()).mapNotNull { it?.toDeviceFileInfo()?.getOrNull() })
                        }
                        else -> {
                            NewItemInfo(files = (getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM) ?: emptyList()).mapNotNull { it?.toDeviceFileInfo()?.getOrNull() })
                        }
                    }
                }
                Intent.ACTION_SEND ->
                    when {
                        // Plain text is matched before the image prefix. A missing EXTRA_TEXT
                        // becomes an empty string.
                        type == "text/plain" -> {
                            NewItemInfo(text = getStringExtra(Intent.EXTRA_TEXT) ?: "")
                        }
                        type!!.startsWith("image/") -> {
                            NewItemInfo(files = listOfNotNull(getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.toDeviceFileInfo()?.getOrNull()))
                        }
                        else -> {
                            // The conversion result is logged before getOrNull unwraps it, so
                            // failures show up in the log.
                            val deviceFileInfo = getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.toDeviceFileInfo()
                            loge { " toViewControllerInfo: toDeviceFileInfo result: $deviceFileInfo"}
                            NewItemInfo(files = listOfNotNull(deviceFileInfo?.getOrNull()))
                        }
                    }
                else -> {
                    // An unsupported action yields an empty item instead of throwing.
                    NewItemInfo.empty().also {
                        loge { "MainActivity toViewInfo: do not support this action: $action, with type: $type" }
                    }
                }
            }
            loge { "MainActivity toViewInfo: newItem with: $info, type: $type"}
            // The MIME type decides the final screen. With a null type, the NewItemInfo built
            // above is discarded and a plain launch is returned, for example for ACTION_VIEW with
            // no type. Otherwise the item reaches Main as an AddTimelineItem command.
            if (type == null) MainViewController.justLaunch()
            else MainViewController.withCommand(NavigationCommand.AddTimelineItem(info))
        }
}

internal fun ViewControllerInfo.ensureMainViewIsRoot(): ViewControllerInfo {
    // A Main screen is returned unchanged. Any other screen, such as a search screen, becomes
    // MainViewController.justLaunch(thatScreen), so Main sits underneath it.
    return if (id.viewType != "Main") MainViewController.justLaunch(this) else this
}

fun Bundle.getViewInfo(): ViewControllerInfo? {
    // Returns null when the "startScreen" extra is absent. Otherwise the JSON is decoded with the
    // ViewControllerInfoSerializable serializer and then converted.
    return startScreen?.let { string -> JSON.parse(ViewControllerInfoSerializable.serializer(), string).toViewControllerInfo() }
}

/**
 * Each access creates a new AndroidExif.FromUri for this URI.
 */
val Uri.exif: ExifInfo
    get() = AndroidExif.FromUri(this)
