/*
 * Keeps the native registry of screen controllers in step with requests that the Flutter side
 * sends through Communication. Once setup subscribes to the create, destroy, bind-child and
 * unbind-child request streams, each created screen is stored by its view id together with its
 * coordinator. For most screen types, toViewController turns the type string into a controller
 * built from the views-scope injector, while Intro and LogIn are built directly here. Child views
 * are not stored; they are routed to the parent controller found by parentViewId. A separate
 * start-screen method channel answers start-screen, result and theme calls, and selected
 * preference changes are pushed back to Flutter. Controllers are torn down by cleanUp, and all but
 * Intro and LogIn are unbound when the user scope is released.
 */
package org.welvitra.diary.core.presentation.communication

import app.ixbetro.ixbetro.communication.Communication
import app.ixbetro.ixbetro.communication.FlutterMethodChannel
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getString
import app.ixbetro.ixbetro.communication.getStringList
import app.ixbetro.ixbetro.screen.LogInViewController
import app.ixbetro.ixbetro.screen.base.BaseKodeinViewController
import app.ixbetro.ixbetro.screen.intro.IntroViewController
import com.badoo.reaktive.disposable.CompositeDisposable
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
import org.kodein.di.DirectDI
import org.kodein.di.DirectDIAware
import org.kodein.di.instance
import app.ixbetro.ixbetro.screen.about.AboutViewController
import app.ixbetro.ixbetro.screen.accountSettings.AccountSettingsViewController
import app.ixbetro.ixbetro.screen.activityCards.ActivityCardsViewController
import app.ixbetro.ixbetro.screen.addToTimeline.AddToTimelineViewController
import app.ixbetro.ixbetro.screen.allPhotos.AllPhotosViewController
import app.ixbetro.ixbetro.screen.calendar.CalendarViewController
import app.ixbetro.ixbetro.screen.colorPicker.ColorPickerViewController
import app.ixbetro.ixbetro.screen.detailItem.DetailItemViewController
import app.ixbetro.ixbetro.screen.detailItemPhotos.DetailItemPhotosViewController
import app.ixbetro.ixbetro.screen.detailItemsListScreen.DetailItemsListScreenViewController
import app.ixbetro.ixbetro.screen.editHabit.EditHabitViewController
import app.ixbetro.ixbetro.screen.editLabels.EditLabelsViewController
import app.ixbetro.ixbetro.screen.editPerson.EditPersonViewController
import app.ixbetro.ixbetro.screen.editProgress.EditProgressViewController
import app.ixbetro.ixbetro.screen.editTodo.EditTodoViewController
import app.ixbetro.ixbetro.screen.encryption.EncryptionViewController
import app.ixbetro.ixbetro.screen.entriesGroup.EntriesGroupViewController
import app.ixbetro.ixbetro.screen.entry.EntryViewController
import app.ixbetro.ixbetro.screen.exportPDF.ExportPDFViewController
import app.ixbetro.ixbetro.screen.habit.HabitViewController
import app.ixbetro.ixbetro.screen.habitsList.HabitsListViewController
import app.ixbetro.ixbetro.screen.lockScreen.LockScreenViewController
import app.ixbetro.ixbetro.screen.main.MainViewController
import app.ixbetro.ixbetro.screen.newToWrite.NewToWriteViewController
import app.ixbetro.ixbetro.screen.note.NoteViewController
import app.ixbetro.ixbetro.screen.notesListScreen.NotesListScreenViewController
import app.ixbetro.ixbetro.screen.onDueTodosScreen.OnDueTodosScreenViewController
import app.ixbetro.ixbetro.screen.photoPicker.PhotoPickerViewController
import app.ixbetro.ixbetro.screen.photosViewer.PhotosViewerViewController
import app.ixbetro.ixbetro.screen.pickTemplate.PickTemplateViewController
import app.ixbetro.ixbetro.screen.placePicker.PlacePickerViewController
import app.ixbetro.ixbetro.screen.planning.PlanningViewController
import app.ixbetro.ixbetro.screen.progressCardsScreen.ProgressCardsScreenViewController
import app.ixbetro.ixbetro.screen.purchase.PurchaseViewController
import app.ixbetro.ixbetro.screen.remindersList.RemindersListViewController
import app.ixbetro.ixbetro.screen.reorder.ReorderViewController
import app.ixbetro.ixbetro.screen.search.SearchViewController
import app.ixbetro.ixbetro.screen.selectNote.SelectNoteViewController
import app.ixbetro.ixbetro.screen.setLockScreenPin.SetLockScreenPinViewController
import app.ixbetro.ixbetro.screen.setMood.SetMoodViewController
import app.ixbetro.ixbetro.screen.settings.SettingsViewController
import app.ixbetro.ixbetro.screen.statistics.StatisticsViewController
import app.ixbetro.ixbetro.screen.template.TemplateViewController
import app.ixbetro.ixbetro.screen.templatesListScreen.TemplatesListScreenViewController
import app.ixbetro.ixbetro.screen.todo.TodoViewController
import org.welvitra.diary.core.presentation.screen.frontPage.FrontPageViewController

/**
 * Owns every live controller and its coordinator. setup must run before requests arrive, because
 * appInjector is only assigned there and the LogIn path reads it.
 */
class Views(val viewsScopeInjector: ViewsScopeInjector,
            val communication: Communication,
            val provideMethodChannel: (channelName: String) -> FlutterMethodChannel) {
    /**
     * Maps a view id to its controller and coordinator. Each id holds at most one pair, and a new
     * create request for an existing id replaces the pair after tearing the old one down.
     */
    private val viewControllers = hashMapOf<String, Pair<ViewController<*, *, *>, BaseCoordinator<*, *, *>>>()
    /**
     * Created when the object is built, so the channel already exists by the time setupStartScreen
     * installs its handler.
     */
    private val startScreenChannel = provideMethodChannel("app.ixbetro.ixbetro.startScreen")
    /**
     * Collects every subscription made in setup and observePreferencesUpdated, so cleanUp can stop
     * them all at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Assigned only in setup. Because it is lateinit, reading it earlier throws, for example on a
     * LogIn create request that arrives before setup.
     */
    lateinit var appInjector: DirectDI
    private fun createView(info: ViewControllerInfo) {
        loge { "Views createView: ${info.screenType} with screenId: ${info.viewId}" }
        // A repeated create for the same viewId first unbinds and destroys the previous controller
        // and coordinator, so no earlier pair stays live under that id.
        if (viewControllers.containsKey(info.viewId)) {
            // The containsKey check above guarantees that remove returns a pair here.
            val deletingViewController = viewControllers.remove(info.viewId)!!
            deletingViewController.first.unbindView()
            deletingViewController.second.destroy()
        }
        // Intro is built from the info and communication alone, with no injector, so it can be
        // created before any user scope exists.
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
        // This check comes after the Intro and LogIn branches, so those two are created even
        // without a user scope. Every other screen type is dropped until a user scope exists.
        if (MainDI.userKodein == null) {
            loge { "Views createView: userScropInjector null, do not create view" }
            return
        }
        // Intro and LogIn also reach this call when a user scope exists. toViewController has no
        // branch for them, so it logs and returns null, and the pair stored above stays in place.
        val viewController = info.toViewController(viewsScopeInjector.kodein)
        if (viewController != null) {
            // Only BaseKodeinViewController instances are accepted, because
            // addAndBindViewController takes that type. Any other controller makes the request
            // throw inside its subscription.
            if (viewController !is BaseKodeinViewController<*, *, *>) {
                throw IllegalArgumentException("Can't addAndBindViewController for $viewController")
            } else {
                addAndBindViewController(info.viewId, viewController)
            }
        }
    }

    /**
     * Destroying an unknown viewId does nothing. For a known id, the pair leaves the map before it
     * is unbound and destroyed, so a repeated destroy request for the same id is a no-op.
     */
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

    /**
     * Registers and binds in one step for controllers returned by toViewController. Any earlier
     * entry under screenId has already been torn down by createView before this runs.
     */
    private fun addAndBindViewController(screenId: String, viewController: BaseKodeinViewController<*, *, *>) {
        viewControllers[screenId] = Pair(viewController, viewController.coordinator)
        viewController.bindView(EmptyViewsProvider)
    }

    /**
     * The child is never stored in the map; it is handed to the parent found by parentViewId. A
     * missing parent throws, while a parent that is not a BaseKodeinViewController is skipped
     * without any log.
     */
    private fun bindChildView(child: ViewControllerInfo) {
        loge { "ActivityViews bindView:  with parentScreenId: ${child.parentViewId} child: ${child.screenType} with screenId: ${child.viewId}" }

        val parentViewController = viewControllers[child.parentViewId]?.first
        if (parentViewController is BaseKodeinViewController<*, *, *>) {
            parentViewController.bindChild(child)
        } else if (parentViewController == null) {
            throw IllegalStateException("Views bindChildView: viewController null, info: $child")
        }
    }

    /**
     * Mirrors bindChildView, except that a missing parent only logs. So an unbind request that
     * arrives after the parent was destroyed does not throw.
     */
    private fun unbindChildView(child: ViewControllerInfo) {
        loge { "Views unbindView: with parentScreenId: ${child.parentViewId} child: ${child.screenType} with screenId: ${child.viewId}" }

        val parentViewController = viewControllers[child.parentViewId]?.first
        if (parentViewController is BaseKodeinViewController<*, *, *>) {
            parentViewController.unbindChild(child)
        } else if (parentViewController == null) {
            loge { "Views unbindChildView: viewController null, info: $child" }
        }
    }

    /**
     * Clearing the subscriptions first stops new requests from reaching the handlers while the map
     * is walked. Each pair is then unbound and destroyed, and the map is emptied. Because the
     * CompositeDisposable is cleared rather than disposed, setup can add subscriptions to it again
     * later.
     */
    fun cleanUp() {
        loge { "Views cleanUp: " }
        disposables.clear()
        viewControllers.forEach {
            it.value.first.unbindView()
            it.value.second.destroy()
        }
        viewControllers.clear()
    }

    /**
     * The injector is stored before any subscription starts, so the LogIn path of createView can
     * already read it. Each call to setup adds a further set of subscriptions, so calling it twice
     * would handle every request twice.
     */
    fun setup(appInjector: DirectDI) {
        this.appInjector = appInjector
        loge { "Views setup: " }
        // Each of the four request streams drives one private handler. Create and destroy change
        // the map, while bind and unbind only look up the parent in it.
        disposables.add(communication.createViewRequest().threadLocal().subscribe(onNext = ::createView))
        disposables.add(communication.destroyViewRequest().threadLocal().subscribe(onNext = ::destroyView))
        disposables.add(communication.bindChildViewRequest().threadLocal().subscribe(onNext = ::bindChildView))
        disposables.add(communication.unbindChildViewRequest().threadLocal().subscribe(onNext = ::unbindChildView))
        // PreferenceEditor is resolved from the app-level injector here, not from the user scope.
        observePreferencesUpdated(appInjector.instance())
        // Released controllers are only unbound. Their pairs stay in the map and their
        // coordinators are not destroyed here, so a later destroyView or cleanUp still reaches
        // them. The views-scope injector is told about the release only after every affected
        // controller has been unbound.
        disposables.add(AppEventBus.onEventOf(UserScopeReleasedEvent::class).subscribe(onNext = {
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
        }))
    }

    /**
     * Only changes to the listed keys are forwarded. For each matching change, the whole
     * PreferenceEditor is passed to notifyPreferencesUpdated, not just the key that changed. For
     * example, a change to "darkMode" sends one notification, while a change to a key not in the
     * list sends none.
     */
    private fun observePreferencesUpdated(preference: PreferenceEditor) {
        disposables.add(preference.onChangeObservable().filter {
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
        }))
    }

    /**
     * Preferences, the new-user helper and the instance tagged "setupCurrentUser" come from the
     * app injector, while the auth helper tagged "firebaseAuthHelper" comes from the views-scope
     * injector. Any failure while resolving or constructing is logged and rethrown, so createView
     * stores no LogIn entry in that case.
     */
    private fun setupLogInViewController(screenId: String, mode: String, activitySuggestions: List<String>, progressSuggestions: List<String>): LogInViewController {
        try {
            val preferences: PreferenceEditor = (appInjector as DirectDIAware).directDI.instance()
            val authHelper: FirebaseAuthHelper = (viewsScopeInjector.kodein as DirectDIAware).directDI.instance<FirebaseAuthHelper>("firebaseAuthHelper")
            val firebaseNewUserHelper: FirebaseNewUserHelper = (appInjector as DirectDIAware).directDI.instance()
            val viewController = LogInViewController(screenId, communication, mode, preferences, authHelper, firebaseNewUserHelper, (appInjector as DirectDIAware).directDI.instance("setupCurrentUser"), activitySuggestions, progressSuggestions)
            viewController.bindView(EmptyViewsProvider)
            return viewController
        } catch (e: Exception) {
            loge { "Views setupLogInViewController: $e" }
            throw e
        }
    }

    /**
     * The handler calls both callbacks on each incoming call, so the start-screen info is fetched
     * fresh every time rather than cached. returnResult, switchTheme and any unknown method name
     * all answer null.
     */
    fun setupStartScreen(getStartScreenInfo: () -> ScreenInfo, doOnResultFromView: (arguments: Map<String, *>) -> Unit) {
        loge { "Views setupStartScreen: " }
        startScreenChannel.setMethodHandler { method, args ->
            when (method) {
                "returnResult" -> {
                    doOnResultFromView(args)
                    null
                }
                "getStartScreen" -> {
                    // The ScreenInfo is converted with toMap so that it can travel back over the
                    // channel as the call's result.
                    val map = getStartScreenInfo().toMap()
                    loge { "Views setupStartScreen: getStartScreen map = $map" }
                    map
                }
                "switchTheme" -> {
                    // This branch needs a live user scope and a Boolean stored under "isDark". The
                    // !! and the cast throw otherwise, for example when switchTheme arrives before
                    // any user scope exists.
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

/**
 * Maps the screen type to its controller, built from the views-scope injector and this info. A
 * type with no branch, such as "Intro" or "LogIn", is logged and yields null.
 */
fun ViewControllerInfo.toViewController(viewsScopeKodein: DirectDI): ViewController<*, *, *>? {
    with(this) {
        try {
            when (screenType) {
                "ExportPDF" -> return ExportPDFViewController.newInstance(viewsScopeKodein, this)

                "Main" -> return MainViewController.newInstance(viewsScopeKodein, this)
                "AddToTimeline" -> return AddToTimelineViewController.newInstance(viewsScopeKodein, this)
                "Entry" -> return EntryViewController.newInstance(viewsScopeKodein, this)
                "Habit" -> return HabitViewController.newInstance(viewsScopeKodein, this)
                "Todo" -> return TodoViewController.newInstance(viewsScopeKodein, this)
                "Note" -> return NoteViewController.newInstance(viewsScopeKodein, this)
                "DetailItem" -> return DetailItemViewController.newInstance(viewsScopeKodein, this)
                "Template" -> return TemplateViewController.newInstance(viewsScopeKodein, this)
                "Reorder" -> return ReorderViewController.newInstance(viewsScopeKodein, this)

                "PickTemplate" -> return PickTemplateViewController.newInstance(viewsScopeKodein, this)
                "EditHabit" -> return EditHabitViewController.newInstance(viewsScopeKodein, this)
                "Settings" -> return SettingsViewController.newInstance(viewsScopeKodein, this)
                "AccountSettings" -> return AccountSettingsViewController.newInstance(viewsScopeKodein, this)
                "Encryption" -> return EncryptionViewController.newInstance(viewsScopeKodein, this)
                "About" -> return AboutViewController.newInstance(viewsScopeKodein, this)
                "Planning" -> return PlanningViewController.newInstance(viewsScopeKodein, this)
                "NewToWrite" -> return NewToWriteViewController.newInstance(viewsScopeKodein, this)
                "ColorPicker" -> return ColorPickerViewController.newInstance(viewsScopeKodein, this)
                "EditLabels" -> return EditLabelsViewController.newInstance(viewsScopeKodein, this)
                "EditPerson" -> return EditPersonViewController.newInstance(viewsScopeKodein, this)
                "RemindersList" -> return RemindersListViewController.newInstance(viewsScopeKodein, this)
                "OnDueTodosScreen" -> return OnDueTodosScreenViewController.newInstance(viewsScopeKodein, this)
                "NotesListScreen" -> return NotesListScreenViewController.newInstance(viewsScopeKodein, this)
                "HabitsList" -> return HabitsListViewController.newInstance(viewsScopeKodein, this)
                "EntriesGroup" -> return EntriesGroupViewController.newInstance(viewsScopeKodein, this)
                "Statistics" -> return StatisticsViewController.newInstance(viewsScopeKodein, this)
                "PhotosViewer" -> return PhotosViewerViewController.newInstance(viewsScopeKodein, this)
                "EditTodo" -> return EditTodoViewController.newInstance(viewsScopeKodein, this)
                "PlacePicker" -> return PlacePickerViewController.newInstance(viewsScopeKodein, this)
                "AllPhotos" -> return AllPhotosViewController.newInstance(viewsScopeKodein, this)
                "ActivityCards" -> return ActivityCardsViewController.newInstance(viewsScopeKodein, this)
                "TemplatesListScreen" -> return TemplatesListScreenViewController.newInstance(viewsScopeKodein, this)
                "Search" -> return SearchViewController.newInstance(viewsScopeKodein, this)
                "DetailItemsListScreen" -> return DetailItemsListScreenViewController.newInstance(viewsScopeKodein, this)
                "Calendar" -> return CalendarViewController.newInstance(viewsScopeKodein, this)
                "Purchase" -> return PurchaseViewController.newInstance(viewsScopeKodein, this)
                "ProgressCardsScreen" -> return ProgressCardsScreenViewController.newInstance(viewsScopeKodein, this)
                "DetailItemPhotos" -> return DetailItemPhotosViewController.newInstance(viewsScopeKodein, this)
                "EditProgress" -> return EditProgressViewController.newInstance(viewsScopeKodein, this)
                "SetLockScreenPin" -> return SetLockScreenPinViewController.newInstance(viewsScopeKodein, this)
                "PhotoPicker" -> return PhotoPickerViewController.newInstance(viewsScopeKodein, this)
                "LockScreen" -> return LockScreenViewController.newInstance(viewsScopeKodein, this)
                "SelectNote" -> return SelectNoteViewController.newInstance(viewsScopeKodein, this)
                "SetMood" -> return SetMoodViewController.newInstance(viewsScopeKodein, this)
                "FrontPage" -> return FrontPageViewController.newInstance(viewsScopeKodein, this)
            }
            // Reached only when no branch matched, since every branch returns directly.
            loge { "createView no support for :$screenType" }
            return null
        } catch (e: Exception) {
            // Any failure while building a controller is logged with the view id and rethrown as
            // an IllegalStateException with neither a message nor a cause. The log line is
            // therefore the only record of the original error, which then propagates out of
            // createView.
            loge { " toViewController: for $viewId \n$e" }
            throw IllegalStateException()
        }
    }
}
