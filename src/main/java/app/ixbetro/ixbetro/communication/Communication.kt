/*
 * Connects native code to the UI side through six method channels, each created once from the
 * supplied factory. Outgoing UI commands are routed by sendUICommand into one of three subjects,
 * whose subscribers call the matching channel for the target view. Incoming UI events, platform
 * actions and lifecycle calls are parsed from channel handlers and pushed into subjects, which
 * callers read as observables, usually filtered by view or screen id. The extension below flattens
 * preference values into the map sent with preferencesUpdated.
 */
package app.ixbetro.ixbetro.communication

import app.ixbetro.ixbetro.architecture.PlatformAction
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.subject.publish.PublishSubject
import kotlin.reflect.KClass
import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.extensionFunction.loge
import com.badoo.reaktive.observable.map
import org.welvitra.diary.core.presentation.communication.UICommand
import org.welvitra.diary.core.presentation.communication.UIEvent
import app.ixbetro.ixbetro.communication.renderData.toRD
import app.ixbetro.ixbetro.generated.toMap
import org.welvitra.diary.core.component.anonymous
import org.welvitra.diary.core.component.darkMode
import org.welvitra.diary.core.component.defaultEntryColor
import org.welvitra.diary.core.component.defaultEntryColorDark
import org.welvitra.diary.core.component.guideMiddlePhotoDone
import org.welvitra.diary.core.component.guideOrganizingDone
import org.welvitra.diary.core.component.guideOverviewDone
import org.welvitra.diary.core.component.language
import org.welvitra.diary.core.component.lockEnabled
import org.welvitra.diary.core.component.lockScreenPin
import org.welvitra.diary.core.component.premium
import org.welvitra.diary.core.component.showRecentPhotos
import org.welvitra.diary.core.component.userPhotoUri
import org.welvitra.diary.core.component.weekStartSunday

class Communication (provideMethodChannel: (channelName: String) -> FlutterMethodChannel) {
    var setupDone = false

    /**
     * Publish subjects keep no replay, so a subscriber sees only items emitted after it
     * subscribes, and events that arrive earlier are lost to it.
     */
    private val viewEventsRL: PublishSubject<UIEvent> = PublishSubject<UIEvent>()
    private val platformActionRL: PublishSubject<PlatformAction> = PublishSubject<PlatformAction>()
    private val viewStateRL: PublishSubject<UICommand.Render> = PublishSubject<UICommand.Render>()
    private val destroyRL: PublishSubject<UICommand.Finish> = PublishSubject<UICommand.Finish>()
    private val navigateRL: PublishSubject<UICommand.Navigate> = PublishSubject<UICommand.Navigate>()
    /**
     * Each channel name must match the name the other side registers, or calls on that channel go
     * unanswered.
     */
    private val eventChannel = provideMethodChannel("app.ixbetro.ixbetro.event")
    private val platformActionChannel = provideMethodChannel("app.ixbetro.ixbetro.platformAction")
    private val viewStateChannel = provideMethodChannel("app.ixbetro.ixbetro.viewState")
    private val lifeCycleChannel = provideMethodChannel("app.ixbetro.ixbetro.lifeCycle")
    private val navigationChannel = provideMethodChannel("app.ixbetro.ixbetro.navigation")
    private val destroyViewChannel = provideMethodChannel("app.ixbetro.ixbetro.destroy")
    private val createViewRequestRL: PublishSubject<ViewControllerInfo> = PublishSubject<ViewControllerInfo>()
    private val destroyViewRequestRL: PublishSubject<ViewControllerInfo> = PublishSubject<ViewControllerInfo>()
    private val bindChildViewRequestRL: PublishSubject<ViewControllerInfo> = PublishSubject<ViewControllerInfo>()
    private val unbindChildViewRequestRL: PublishSubject<ViewControllerInfo> = PublishSubject<ViewControllerInfo>()

    init {
        loge { "Communication init: " }


        // These subscriptions are made once at construction and stay for the object's lifetime, so
        // sendUICommand only has to emit into the right subject.
        viewStateRL.subscribe(onNext = {
            loge { "Communication Native: on UICommand.Render for: ${it.viewId}" }
            viewStateChannel.invokeViewMethod(it.viewId, it.params) }
        )
        // A finish carries no payload, so the destroy channel gets an empty argument map with the
        // view id.
        destroyRL.subscribe(onNext = {
            loge { "Communication Native: destroy: $it"
            }
            destroyViewChannel.invokeViewMethod(it.viewId, emptyMap())
        })
        navigateRL.subscribe(onNext = {
            loge { "Communication Native: navigate: $it" }
            navigationChannel.invokeViewMethod(it.viewId, it.getCommandMap())
        })

        // Every incoming UI event goes into one shared subject, and viewEventWithName and
        // viewEventsOf split it by filtering.
        eventChannel.setUIEventMethodHandler {
            loge { "Communication Native on Event: $it" }
            viewEventsRL.onNext(it)
        }
        platformActionChannel.setPlatformActionMethodHandler {
            loge { "Communication Native: onPlatformAction: $it" }
            platformActionRL.onNext(it)
        }
        // Every lifecycle method shares one argument shape: screenType and screenId are read with
        // the non-nullable getter, while params and parentScreenId are optional.
        lifeCycleChannel.setMethodHandler { method, arguments ->
            loge { "Communication Native lifeCycleChannel $method args: $arguments: " }
            arguments.apply {
                val screenType = this.getString("screenType")
                val screenId= this.getString("screenId")
                // A missing params entry becomes an empty map, so subscribers never see null
                // params.
                val params = this.getMapNullable("params") ?: emptyMap()
                val parentScreenId = this.getStringNullable("parentScreenId")
                val viewControllerInfo = ViewControllerInfo(
                    screenType = screenType,
                    viewId = screenId,
                    params = params,
                    parentViewId = parentScreenId
                )

                // No else branch is given, so an unrecognised method name builds the info object
                // but emits nothing.
                when (method) {
                    "onCreated" -> {
                        createViewRequestRL.onNext(viewControllerInfo)
                    }
                    "onChildViewBind" -> {
                        bindChildViewRequestRL.onNext(viewControllerInfo)
                    }
                    "onChildViewUnbind" -> {
                        unbindChildViewRequestRL.onNext(viewControllerInfo)
                    }
                    "onDestroyed" -> {
                        destroyViewRequestRL.onNext(viewControllerInfo)
                    }
                }
            }
        }
    }

    fun viewEventWithName(eventName: String): Observable<UIEvent> = viewEventsRL.filter { it.eventName == eventName }
    /**
     * Matching is on the string form of the event's controller id, so viewId must use that same
     * form.
     */
    fun viewEventsOf(viewId: String): Observable<UIEvent> = viewEventsRL.filter { it.viewControllerId.asStringId == viewId }
    fun bindChildViewRequest(): Observable<ViewControllerInfo> = bindChildViewRequestRL
    fun bindChildViewRequest(viewId: String): Observable<ViewControllerInfo> = bindChildViewRequestRL.filter { it.viewId == viewId }
    fun createViewRequest(): Observable<ViewControllerInfo> = createViewRequestRL
    fun destroyViewRequest(): Observable<ViewControllerInfo> = destroyViewRequestRL
    fun notifyAppVisible() {
        // The navigation channel is reused with the fixed id "appVisible" in place of a real view
        // id.
        navigationChannel.invokeViewMethod("appVisible", emptyMap())
    }

    fun notifyPreferencesUpdated(preference: PreferenceEditor) {
        loge { "Communication Native notifyPreferencesUpdated:" }
        // The preferences map travels on the navigation channel under the fixed id
        // "preferencesUpdated".
        navigationChannel.invokeViewMethod("preferencesUpdated", preference.toUIElementsMap())
    }

    fun platformActionOf(viewId: String): Observable<PlatformAction> = platformActionRL.filter { it.screenId == viewId }
    /**
     * Keeps actions for the screen whose runtime type is T or a subtype, then casts them, so for
     * example asking for a subtype S on "home" drops a plain PlatformAction for "home".
     */
    fun <T: PlatformAction> platformActionOf(screenId: String, clazz: KClass<T>): Observable<T> {
        return platformActionRL.filter { it.screenId == screenId && clazz.isInstance(it) }.map { clazz.java.cast(it) }
    }

    fun sendUICommand(command: UICommand) {
        loge { "Communication Native sendUICommand: ${if (command is UICommand.Render) "Render" else command} for ${command.viewId}" }
        // Each command kind goes to its own subject, so its channel call happens in that subject's
        // subscriber.
        when (command) {
            is UICommand.Render -> {
                viewStateRL.onNext(command)
            }
            is UICommand.Navigate -> {
                navigateRL.onNext(command)
            }
            is UICommand.Finish -> {
                destroyRL.onNext(command)
            }
        }
    }
    fun unbindChildViewRequest(): Observable<ViewControllerInfo> = unbindChildViewRequestRL
    fun unbindChildViewRequest(viewId: String): Observable<ViewControllerInfo> = unbindChildViewRequestRL.filter { it.viewId == viewId }

}

/**
 * Collects the UI-related preferences into a map to be sent to the Flutter app.

 * @return map of UI element settings
 */
fun PreferenceEditor.toUIElementsMap(): Map<String, Any?> {
    // Several entries are derived rather than copied. lockEnabled is true only if the lock is on
    // and the PIN is neither null nor blank, so lock on with PIN " " sends false. forceEnglish is
    // true whenever any language is stored. isDefaultEntryColorDark checks the dark colour when
    // darkMode is on and the normal colour otherwise, and is null when the chosen colour is null.
    // hideRecentPhotos inverts showRecentPhotos.
    val data = mutableMapOf(
            Pair("isDark", darkMode),
            Pair("lockEnabled", if (lockEnabled) !lockScreenPin.isNullOrBlank() else false),
            Pair("isPremiumUser", premium),
            Pair("userPhotoUrl", userPhotoUri),
            Pair("weekStartSunday", weekStartSunday),
            Pair("isAnonymous", anonymous),
            Pair("forceEnglish", language != null),
            Pair("defaultEntryColor", defaultEntryColor?.toRD()?.toMap()),
            Pair("defaultEntryColorDark",defaultEntryColorDark?.toRD()?.toMap()),
            Pair("isDefaultEntryColorDark", (if (darkMode) defaultEntryColorDark else defaultEntryColor)?.isDark()),
            Pair("guideOverviewDone", guideOverviewDone),
            Pair("guideOrganizingDone", guideOrganizingDone),
            Pair("guideMiddlePhotoDone", guideMiddlePhotoDone),
            Pair("hideRecentPhotos", !showRecentPhotos)
    )
    loge { "toUIElementsMap toUIElementsMap: $data" }
    return data
}
