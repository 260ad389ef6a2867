package org.welvitra.diary.core.presentation.communication

import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.communication.FlutterMethodChannel
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getString
import app.ixbetro.ixbetro.communication.getStringList
import app.ixbetro.ixbetro.screen.LogInViewController
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import app.ixbetro.ixbetro.screen.intro.IntroViewController
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.observable.threadLocal
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EmptyViewsProvider
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.component.FirebaseAuthHelper
import org.welvitra.diary.core.component.MainDI
import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.component.setDarkMode
import org.welvitra.diary.core.component.app.AppEventBus
import org.welvitra.diary.core.component.app.UserScopeReleasedEvent
import org.welvitra.diary.core.component.di.ViewsScopeInjector
import org.welvitra.diary.core.data.firebase.FirebaseNewUserHelper
import org.welvitra.diary.core.extensionFunction.loge
import org.kodein.di.DKodein
import org.kodein.di.DKodeinAware
import org.kodein.di.erased.instance

class Views(val viewsScopeInjector: ViewsScopeInjector,
            val communication: Communication,
            val provideMethodChannel: (channelName: String) -> FlutterMethodChannel) {
    /**
     * Each entry is keyed by viewId and keeps the controller together with its coordinator, so
     * both can be torn down together.
     */
    private val viewControllers = hashMapOf<String, Pair<ViewController<*, *, *>, BaseCoordinator<*, *, *>>>()
    private val startScreenChannel = provideMethodChannel("app.ixbetro.ixbetro.startScreen")
    lateinit var appInjector: DKodein
    private fun createView(info: ViewControllerInfo) {
        loge { "Views createView: ${info.screenType} with screenId: ${info.viewId}" }
        // A repeated viewId replaces the old entry, so the previous controller is unbound and its
        // coordinator destroyed before the new one is created.
        if (viewControllers.containsKey(info.viewId)) {
            val deletingViewController = viewControllers.remove(info.viewId)!!
            deletingViewController.first.unbindView()
            deletingViewController.second.destroy()
        }
        if (info.screenType == "Intro") {
            val viewController = IntroViewController.newInstance(info, communication)
            viewController.bindView(EmptyViewsProvider)
            viewControllers[info.viewId] = Pair(viewController, viewController.coordinator)
        }
        // The log-in controller is bound inside setupLogInViewController
        if (info.screenType == "LogIn") {
            val viewController = setupLogInViewController(info.viewId, info.params.getString("mode"),
                    info.params.getStringList("activitySuggestions"),
                    info.params.getStringList("progressSuggestions"))
            viewControllers[info.viewId] = Pair(viewController, viewController.coordinator)
        }
        // Without a user scope, only Intro and LogIn requests get a controller; any other screen
        // request is logged and dropped.
        if (MainDI.userKodein == null) {
            loge { "Views createView: userScropInjector null, do not create view" }
            return
        }
        val viewController = info.toViewController(viewsScopeInjector.kodein)
        if (viewController != null) {
            // Only Kodein-backed controllers can be stored and bound through
            // addAndBindViewController, so any other controller type is rejected here.
            if (viewController !is BaseKodeinViewController<*, *, *>) {
                throw IllegalArgumentException("Can't addAndBindViewController for $viewController")
            } else {
                addAndBindViewController(info.viewId, viewController)
            }
        }
    }

    private fun destroyView(viewControllerInfo: ViewControllerInfo) {
        loge { "Views destroyView: ${viewControllerInfo.screenType} with screenId: ${viewControllerInfo.viewId}" }
        viewControllers.remove(viewControllerInfo.viewId)?.let {
            val viewController = it.first
            val coordinator = it.second
            loge { "Views destroyView unbind: ${viewControllerInfo.viewId}" }
            viewController.unbindView()
            coordinator.destroy()
        }
    }

    private fun addAndBindViewController(screenId: String, viewController: BaseKodeinViewController<*, *, *>) {
        viewControllers[screenId] = Pair(viewController, viewController.coordinator)
        viewController.bindView(EmptyViewsProvider)
    }

    private fun bindChildView(child: ViewControllerInfo) {
        loge { "ActivityViews bindView:  with parentScreenId: ${child.parentViewId} child: ${child.screenType} with screenId: ${child.viewId}" }

        val parentViewController = viewControllers[child.parentViewId]?.first
        if (parentViewController is BaseKodeinViewController<*, *, *>) {
            parentViewController.bindChild(child)
        } else if (parentViewController == null) {
            throw IllegalStateException("Views bindChildView: viewController null, info: $child")
        }
    }

    private fun unbindChildView(child: ViewControllerInfo) {
        loge { "Views unbindView: with parentScreenId: ${child.parentViewId} child: ${child.screenType} with screenId: ${child.viewId}" }

        val parentViewController = viewControllers[child.parentViewId]?.first
        if (parentViewController is BaseKodeinViewController<*, *, *>) {
            parentViewController.unbindChild(child)
        } else if (parentViewController == null) {
            loge { "Views unbindChildView: viewController null, info: $child" }
        }
    }

    fun cleanUp() {
        loge { "Views cleanUp: " }
        // Every stored controller is unbound and its coordinator destroyed, whatever its screen
        // type.
        viewControllers.forEach {
            it.value.first.unbindView()
            it.value.second.destroy()
        }
    }

    /**
     * Must run before any LogIn screen is created, because setupLogInViewController reads the
     * lateinit appInjector and would throw if it were still unset.
     */
    fun setup(appInjector: DKodein) {
        this.appInjector = appInjector
        loge { "Views setup: " }
        communication.createViewRequest().threadLocal().subscribe(onNext = ::createView)
        communication.destroyViewRequest().threadLocal().subscribe(onNext = ::destroyView)
        communication.bindChildViewRequest().threadLocal().subscribe(onNext = ::bindChildView)
        communication.unbindChildViewRequest().threadLocal().subscribe(onNext = ::unbindChildView)
        observePreferencesUpdated(appInjector.instance())
        // Controllers are only unbound here, not destroyed or removed from the map, and this
        // happens before viewsScopeInjector drops the user scope.
        AppEventBus.onEventOf(UserScopeReleasedEvent::class).subscribe(onNext = {
            // Log-in and intro screens survive the user scope; everything else is unbound
            viewControllers.values
                            .map { it.first}
                            .filter {
                                it !is LogInViewController && it !is IntroViewController
                            }.forEach {
                                loge { "Views userScopeReleased: unbind $it" }
                                it.unbindView()
                            }
            viewsScopeInjector.userScopeReleased()
        })
    }

    private fun observePreferencesUpdated(preference: PreferenceEditor) {
        // Only changes to these keys are forwarded to the Flutter side. Other preference changes
        // raise no notification.
        preference.onChangeObservable().filter {
            it in listOf("premium_user",
                    "weekStartSunday",
                    "darkMode",
                    "current_user_photo_url",
                    "useLock",
                    "language",
                    "current_user",
                    "is_anonymous",
                    "defaultEntryColorDark",
                    "defaultEntryColor",
                    "showRecentPhotos",
                    "guideOverviewDone",
                    "guideOrganizingDone",
                    "guideMiddlePhotoDone"
            )
        }.subscribe(onNext = {
            loge { "BaseFlutterActivity observePreferencesUpdated: $it" }
            communication.notifyPreferencesUpdated(preference)
        })
    }

    private fun setupLogInViewController(screenId: String, mode: String, activitySuggestions: List<String>, progressSuggestions: List<String>): LogInViewController {
        try {
            // Each of these casts throws ClassCastException if the injector does not also
            // implement DKodeinAware.
            val preferences: PreferenceEditor = (appInjector as DKodeinAware).dkodein.instance()
            val authHelper: FirebaseAuthHelper = (viewsScopeInjector.kodein as DKodeinAware).dkodein.instance<FirebaseAuthHelper>("firebaseAuthHelper")
            val firebaseNewUserHelper: FirebaseNewUserHelper = (appInjector as DKodeinAware).dkodein.instance()
            val viewController = LogInViewController(screenId, communication, mode, preferences, authHelper, firebaseNewUserHelper, (appInjector as DKodeinAware).dkodein.instance("setupCurrentUser"), activitySuggestions, progressSuggestions)
            viewController.bindView(EmptyViewsProvider)
            return viewController
        } catch (e: Exception) {
            loge { "Views setupLogInViewController: $e" }
            throw e
        }
    }

    fun setupStartScreen(getStartScreenInfo: () -> ScreenInfo, doOnResultFromView: (arguments: Map<String, *>) -> Unit) {
        loge { "Views setupStartScreen: " }
        // Unknown method names get a null reply. "returnResult" and "switchTheme" also reply with
        // null after their side effects.
        startScreenChannel.setMethodHandler { method, args ->
            when (method) {
                "returnResult" -> {
                    doOnResultFromView(args)
                    null
                }
                "getStartScreen" -> {
                    val map = getStartScreenInfo().toMap()
                    loge { "Views setupStartScreen: getStartScreen map = $map" }
                    map
                }
                "switchTheme" -> {
                    // This needs a user scope: the !! throws when userKodein is null, and the cast
                    // throws when "isDark" is absent or not a Boolean.
                    val preferences: PreferenceEditor = MainDI.userKodein!!.instance()
                    val isDark = args["isDark"] as Boolean
                    preferences.setDarkMode(isDark)
                    null
                }
                else -> null
            }
        }
    }
}
