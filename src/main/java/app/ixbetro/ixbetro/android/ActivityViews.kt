/*
 * Keeps a registry of native view controllers keyed by screen id, and creates and tears them down
 * in response to requests that arrive on a Communication channel. setup subscribes to four request
 * streams. A create request goes through createView, which first tears down any controller already
 * registered under the same id, then picks a controller class from the screenType string and binds
 * it to a view provider. Destroy requests unbind and destroy a single entry, and child bind and
 * unbind requests are forwarded to the parent controller found by parentViewId. Each controller is
 * stored together with its coordinator so that teardown can both unbind the view and destroy the
 * coordinator. No request is handled until setup has subscribed.
 */
package app.ixbetro.ixbetro.android

import entity.entityData.toMoodAndFeels
import app.ixbetro.ixbetro.communication.Communication
import org.kodein.di.instance
import org.welvitra.diary.appcore.architecture.EmptyViewsProvider
import org.welvitra.diary.core.component.MainDI
import com.badoo.reaktive.observable.subscribe
import app.ixbetro.ixbetro.communication.MapToObject
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getBoolean
import app.ixbetro.ixbetro.communication.getEntity
import app.ixbetro.ixbetro.communication.getIntNullable
import app.ixbetro.ixbetro.communication.getItem
import app.ixbetro.ixbetro.communication.getListNullable
import app.ixbetro.ixbetro.communication.getMap
import app.ixbetro.ixbetro.communication.getMapNullable
import app.ixbetro.ixbetro.communication.getString
import app.ixbetro.ixbetro.communication.getStringList
import app.ixbetro.ixbetro.communication.getStringNullable
import app.ixbetro.ixbetro.component.ActivityViewsProvider
import app.ixbetro.ixbetro.screen.LogInViewController
import app.ixbetro.ixbetro.screen.about.AboutViewController
import app.ixbetro.ixbetro.screen.accountSettings.AccountSettingsViewController
import app.ixbetro.ixbetro.screen.activityCards.ActivityCardsViewController
import app.ixbetro.ixbetro.screen.addToTimeline.AddToTimelineViewController
import app.ixbetro.ixbetro.screen.allPhotos.AllPhotosViewController
import app.ixbetro.ixbetro.screen.base.BaseViewController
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
import app.ixbetro.ixbetro.screen.frontPage.FrontPageViewController
import app.ixbetro.ixbetro.screen.habit.HabitViewController
import app.ixbetro.ixbetro.screen.habitsList.HabitsListViewController
import app.ixbetro.ixbetro.screen.intro.IntroViewController
import app.ixbetro.ixbetro.screen.itemsPicker.ItemsPickerViewController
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

import io.flutter.app.FlutterActivity

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.utils.extensionFunction.injectorNullable

/**
 * Owns the controllers of one Flutter activity. Every controller it builds shares the single
 * communication instance passed in here.
 */
class ActivityViews(val activity: FlutterActivity,
                    val communication: Communication) {
    /**
     * Screen id to (controller, its coordinator). There is at most one entry per id, because
     * createView removes and tears down an existing entry before it builds a new one.
     */
    private val viewControllers: HashMap<String, Pair<ViewController<*, *, *>, BaseCoordinator<*, *, *>>> = hashMapOf()

    /**
     * Stores the pair before binding, taking the coordinator from the controller itself. Binding
     * uses a fresh ActivityViewsProvider built on this activity and the shared communication.
     */
    private fun addAndBindViewController(screenId: String, viewController: BaseViewController<*, *, *, *>) {
        viewControllers[screenId] = Pair<ViewController<*, *, *>, BaseCoordinator<*, *, *>>(viewController, viewController.coordinator)
        viewController.bindView(ActivityViewsProvider(activity, communication))
    }

    /**
     * Routes a child view to its parent controller by parentViewId. If no parent is registered
     * under that id, the safe calls make this a no-op.
     */
    private fun bindChildView(child: ViewControllerInfo) {
        loge { "ActivityViews bindView:  with parentScreenId: ${child.parentViewId} child: ${child.screenType} with screenId: ${child.viewId}" }
        val controller = viewControllers[child.parentViewId]?.first
        (controller as BaseViewController<*, *, *, *>?)?.bindChild(child)
    }

    /**
     * Replaces or creates the controller for viewControllerInfo.viewId. Intro and LogIn are built
     * before the injectorNullable check, so they can be created even when that injector is null.
     * Every other type is built only when the injector is present, and it is registered through
     * addAndBindViewController at the end.
     */
    private fun createView(viewControllerInfo: ViewControllerInfo) {
        loge { "ActivityViews createView: ${viewControllerInfo.screenType} with screenId: ${viewControllerInfo.viewId}" }
        // Recreating an id tears down the old controller first, unbinding and then destroying it,
        // so the old pair is not simply overwritten in the map. Because the key is known to exist,
        // the remove here returns the entry that the `!!` below relies on.
        if (viewControllers.containsKey(viewControllerInfo.viewId)) {
            val pair = viewControllers.remove(viewControllerInfo.viewId)
            loge { "ActivityViews remove ${pair?.first?.javaClass?.simpleName}"  }
            pair!!.first.unbindView()
            pair.second.destroy()
        }

        // Stays null for Intro, LogIn, unsupported types and the early return, so the final let
        // registers nothing in those cases.
        var viewController: BaseViewController<*, *, *, *>? = null
        // Intro is registered directly rather than through addAndBindViewController. It binds with
        // the communication exposed by introVC instead of this class's field.
        if (viewControllerInfo.screenType == "Intro") {
            val introVC =  IntroViewController.newInstant(viewControllerInfo, communication)
            introVC.bindView(ActivityViewsProvider(activity, introVC.communication))
            viewControllers[viewControllerInfo.viewId] = Pair<ViewController<*, *, *>, BaseCoordinator<*, *, *>>(introVC, introVC.coordinator)
        }
        if (viewControllerInfo.screenType == "LogIn") {
            // The LogIn mode and both suggestion lists come from params. The controller is already
            // bound inside setupLogInViewController, so only registration is left here.
            val logInVC = setupLogInViewController(viewControllerInfo.viewId, viewControllerInfo.params.getString("mode"),
                    viewControllerInfo.params.getStringList("activitySuggestions"),
                    viewControllerInfo.params.getStringList("progressSuggestions")
            )
            viewControllers[viewControllerInfo.viewId] = Pair<ViewController<*, *, *>, BaseCoordinator<*, *, *>>(logInVC, logInVC.coordinator)
        }

        // All screen types below depend on this injector. When it is null the method returns
        // before the when, so for example a "Main" request creates nothing, and any old entry
        // under that id has already been removed above.
        if (injectorNullable == null) {
            loge { "ActivityViews createView: userScropInjector null, do not create view" }
            return
        }
        // Dispatches on the screenType string. Most branches hand the whole viewControllerInfo to
        // a newInstant factory that reads its own params, while the rest unpack params here and
        // call a constructor.
        when (viewControllerInfo.screenType) {
            "Main" -> {
                viewController = MainViewController(viewControllerInfo.viewId, communication)
            }
            "LockScreen" -> {
                viewController = LockScreenViewController.newInstant(viewControllerInfo, communication)
            }
            "Note" -> {
                // noteId may be absent, which the nullable getter allows. The two flags and the
                // new-item info are passed to the controller along with it.
                val noteId = viewControllerInfo.params.getStringNullable("noteId")
                val isNewNoteTypeListNote = viewControllerInfo.params.getBoolean("isNewNoteTypeListNote")
                val startWithEditMode = viewControllerInfo.params.getBoolean("startWithEditMode")
                val newItemInfo = viewControllerInfo.getNewItemInfo()
                viewController = NoteViewController(viewControllerInfo.viewId, noteId, isNewNoteTypeListNote, startWithEditMode, newItemInfo, communication)
            }
            "Todo" -> {
                viewController = TodoViewController(
                        viewControllerInfo.viewId,
                        viewControllerInfo.params.getString("todoId"),
                        communication
                )
            }
            "Reorder" -> {
                viewController = ReorderViewController.newInstant(viewControllerInfo, communication)
            }
            "Encryption" -> {
                viewController = EncryptionViewController.newInstant(viewControllerInfo, communication)
            }
            "ColorPicker" -> {
                viewController = ColorPickerViewController.newInstant(viewControllerInfo, communication)
            }
            "Settings" -> {
                viewController = SettingsViewController.newInstant(viewControllerInfo, communication)
            }
            "AccountSettings" -> {
                viewController = AccountSettingsViewController.newInstant(viewControllerInfo, communication)
            }
            "Purchase" -> {
                viewController = PurchaseViewController.newInstant(viewControllerInfo, communication)
            }
            "AddToTimeline" -> {
                viewController = AddToTimelineViewController.newInstant(viewControllerInfo, communication)
            }
            "EditTodo" -> {
                viewController = EditTodoViewController.newInstant(viewControllerInfo, communication)
            }
            "RemindersList" -> {
                viewController = RemindersListViewController.newInstant(viewControllerInfo, communication)
            }
            "PickTemplate" -> {
                viewController = PickTemplateViewController.newInstant(viewControllerInfo, communication)
            }
            "Template" -> {
                viewController = TemplateViewController.newInstant(viewControllerInfo, communication)
            }
            "EditLabels" -> {
                viewController = EditLabelsViewController.newInstant(viewControllerInfo, communication)
            }
            "EditHabit" -> {
                // EditHabit takes an isNew flag alongside an optional habitId.
                viewController = EditHabitViewController(viewControllerInfo.viewId,
                        viewControllerInfo.params.getBoolean("isNew"),
                        viewControllerInfo.params.getStringNullable("habitId"),
                        communication
                )
            }
            "EditProgress" -> {
                viewController = EditProgressViewController.newInstant(viewControllerInfo, communication)
            }
            "EditPerson" -> {
                viewController = EditPersonViewController.newInstant(viewControllerInfo, communication)
            }
            "Calendar" -> {
                viewController = CalendarViewController.newInstant(viewControllerInfo, communication)
            }
            "Habit" -> {
                // Habit, unlike EditHabit, reads habitId with the non-null getter.
                viewController = HabitViewController(viewControllerInfo.viewId,
                        viewControllerInfo.params.getString("habitId"),
                        communication = communication)
            }
            "DetailItemPhotos" -> {
                // The item from params is cast unchecked to Item<DetailItem>, so the caller has to
                // send an item of that kind.
                viewController = DetailItemPhotosViewController(viewControllerInfo.viewId,
                        viewControllerInfo.params.getItem("item") as Item<DetailItem>,
                        communication)
            }
            "ProgressCardsScreen" -> {
                viewController = ProgressCardsScreenViewController.newInstant(viewControllerInfo, communication)
            }
            "ActivityCards" -> {
                viewController = ActivityCardsViewController(viewControllerInfo.viewId, communication)
            }
            "OnDueTodosScreen" -> {
                viewController = OnDueTodosScreenViewController.newInstant(viewControllerInfo, communication)
            }
            "NotesListScreen" -> {
                viewController = NotesListScreenViewController.newInstant(viewControllerInfo, communication)
            }
            "NewToWrite" -> {
                viewController = NewToWriteViewController.newInstant(viewControllerInfo, communication)
            }
            "AllPhotos" -> {
                viewController = AllPhotosViewController.newInstant(viewControllerInfo, communication)
            }
            "DetailItemsListScreen" -> {
                viewController = DetailItemsListScreenViewController.newInstant(viewControllerInfo, communication)
            }
            "TemplatesListScreen" -> {
                viewController = TemplatesListScreenViewController.newInstant(viewControllerInfo, communication)
            }
            "EntriesGroup" -> {
                viewController = EntriesGroupViewController.newInstant(viewControllerInfo, communication)
            }
            "Statistics" -> {
                viewController = StatisticsViewController.newInstant(viewControllerInfo, communication)
            }
            "SetLockScreenPin" -> {
                viewController = SetLockScreenPinViewController.newInstant(viewControllerInfo, communication)
            }
            "ItemsPicker" -> {
                // The model arrives as a map and MapToObject turns it into an EntityModel.
                val modelMap = viewControllerInfo.params.getMap("model")
                val entityModel = MapToObject.toEntityModel(modelMap) as EntityModel<out DetailItem>
                // currentItems is cast straight out of params to List<String>, so it must be
                // present as a list of strings.
                viewController = ItemsPickerViewController(viewControllerInfo.viewId,
                        entityModel,
                        viewControllerInfo.params["currentItems"] as List<String>,
                        communication)
            }
            "Entry" -> {
                viewController = EntryViewController.newInstant(viewControllerInfo, communication)
            }
            "Search" -> {
                // ofItem is optional. When the entity is absent, item stays null and
                // SearchViewController receives null.
                var item: Item<*>? = null
                viewControllerInfo.params.getEntity("ofItem")?.let {
                    item = it.toItem()
                }
                viewController = SearchViewController(viewControllerInfo.viewId,  item, communication)
            }
            "PhotosViewer" -> {
                // The container is read through viewControllerInfo.getItem rather than
                // params.getItem. A missing startAt becomes 0, and a missing files list becomes
                // empty; otherwise each entry is converted with MapToObject.toFile. For example,
                // two file maps and no startAt open the viewer at index 0 with two files.
                viewController = PhotosViewerViewController(viewControllerInfo.viewId,
                        viewControllerInfo.getItem("container"),
                        viewControllerInfo.params.getIntNullable("groupId"),
                        viewControllerInfo.params.getIntNullable("startAt") ?: 0,
                        viewControllerInfo.params.getListNullable("files")
                                ?.map { MapToObject.toFile(it) } ?: listOf(),
                        communication
                )
            }
            "PhotoPicker" -> {
                // singlePhoto is read with getBoolean and the optional groupId with
                // getIntNullable, the same as in PhotosViewer.
                viewController = PhotoPickerViewController(viewControllerInfo.viewId,
                        viewControllerInfo.params.getItem("container"),
                        viewControllerInfo.params.getIntNullable("groupId"),
                        viewControllerInfo.params.getBoolean("singlePhoto"),
                        communication
                )
            }
            "DetailItem" -> {
                viewController = DetailItemViewController(viewControllerInfo.viewId,
                        viewControllerInfo.params.getItem("item") as Item<DetailItem>,
                        communication)

            }
            "ExportPDF" -> {
                viewController = ExportPDFViewController.newInstant(viewControllerInfo, communication)
            }
            "FrontPage" -> {
                // The detailItem entity is optional. Without it, frontOfItem is null and the front
                // page is built with no item.
                var frontOfItem: Item<*>? = null
                viewControllerInfo.params.getEntity("detailItem")?.let {
                    frontOfItem = it.toItem()
                }
                viewController = FrontPageViewController(viewControllerInfo.viewId, frontOfItem, communication)
            }
            "About" -> {
                viewController = AboutViewController.newInstant(viewControllerInfo, communication)
            }
            "Planning" -> {
                // The container entity is optional here, unlike PhotoPicker where the container is
                // read with getItem.
                var item: Item<*>? = null
                viewControllerInfo.params.getEntity("container")?.let {
                    item = it.toItem()
                }
                viewController = PlanningViewController(viewControllerInfo.viewId, item, communication)
            }
            "PlacePicker" -> {
                // Both the current place id and the latLgn map are optional. The map is converted
                // only when present, so a missing map passes null.
                viewController = PlacePickerViewController(viewControllerInfo.viewId,
                        viewControllerInfo.params.getStringNullable("currentPlaceId"),
                        viewControllerInfo.params.getMapNullable("latLgn")?.let { MapToObject.toLatLgn(it) },
                        communication
                )
            }
            "HabitsList" -> {
                viewController = HabitsListViewController(viewControllerInfo.viewId, communication)
            }
            "SelectNote" -> {
                viewController = SelectNoteViewController(viewControllerInfo.viewId, communication)
            }
            "SetMood" -> {
                // The optional currentMoodAndFeels map goes through the UI model and then
                // toMoodAndFeels. defaultFeels is cast straight from params and must be present.
                viewController = SetMoodViewController(
                        viewControllerInfo.viewId,
                        viewControllerInfo.params.getMapNullable("currentMoodAndFeels")?.let { MapToObject.toUIMoodAndFeels(it).toMoodAndFeels() },
                        viewControllerInfo.params["defaultFeels"] as List<String>,
                        communication
                )
            }
            else -> {
                // Unknown types are only logged. No controller is registered, so an id whose old
                // controller was removed above stays empty.
                loge { "createView no support for :${viewControllerInfo.screenType}" }
            }
        }

        // Only controllers built inside the when reach this point; Intro and LogIn were already
        // registered above.
        viewController?.let {
            addAndBindViewController(viewControllerInfo.viewId, it)
        }
    }

    /**
     * Removes and tears down one entry, unbinding before destroying, the same order used in
     * createView and cleanUp. An unknown or already destroyed id makes remove return null, so a
     * repeated request does nothing.
     */
    private fun destroyView(viewControllerInfo: ViewControllerInfo) {
        loge { "ActivityViews destroyView: ${viewControllerInfo.screenType} with screenId: ${viewControllerInfo.viewId}" }
        viewControllers.remove(viewControllerInfo.viewId)?.let {
            val viewController = it.first
            val coordinator = it.second
            loge { "ActivityViews destroyView unbind: ${viewControllerInfo.viewId}" }
            viewController.unbindView()
            coordinator.destroy()
        }
    }

    /**
     * Builds LogIn from the app-level container MainDI.kodein, which must be set, because `!!`
     * throws otherwise. Two dependencies are resolved by type only, one by
     * Tags.FIREBASE_AUTH_HELPER and one by the "setupCurrentUser" tag, in the order the
     * constructor expects.
     */
    private fun setupLogInViewController(screenId: String, mode: String, activitySuggestions: List<String>, progressSuggestions: List<String>): LogInViewController {
        val appInjector = MainDI.kodein!!
        val logIn = LogInViewController(screenId, communication,
                mode,
                appInjector.instance(), appInjector.instance(Tags.FIREBASE_AUTH_HELPER), appInjector.instance(), appInjector.instance("setupCurrentUser"),
                activitySuggestions,
                progressSuggestions
        )
        // LogIn is bound to EmptyViewsProvider instead of an ActivityViewsProvider.
        logIn.bindView(EmptyViewsProvider)
        return logIn
    }

    /**
     * Mirror of bindChildView: it forwards the unbind to the parent found by parentViewId, and it
     * does nothing when no parent is registered.
     */
    private fun unbindChildView(child: ViewControllerInfo) {
        loge { "ActivityViews nbindView: with parentScreenId: ${child.parentViewId} child: ${child.screenType} with screenId: ${child.viewId}" }
        val controller = viewControllers[child.parentViewId]?.first
        (controller as BaseViewController<*, *, *, *>?)?.unbindChild(child)
    }

    /**
     * Unbinds and destroys every registered pair but leaves the entries in the map. A later
     * destroyView or createView for the same id would therefore run unbindView and destroy on that
     * pair again.
     */
    fun cleanUp() {
        loge { "ActivityViews cleanUp: ${viewControllers.values.map { it.first.javaClass.simpleName}}" }
        viewControllers.values.forEach {
            it.first.unbindView()
            it.second.destroy()
        }
    }

    /**
     * Each call subscribes to the four streams afresh. Calling it twice would handle every request
     * twice, for example building two controllers for one create request, with the second
     * replacing the first.
     */
    fun setup() {
        loge { "ActivityViews setup: " }
        communication.createViewRequest().subscribe {
            createView(it)
        }
        communication.destroyViewRequest().subscribe {
            destroyView(it)
        }
        communication.bindChildViewRequest().subscribe {
            bindChildView(it)
        }
        communication.unbindChildViewRequest().subscribe {
            unbindChildView(it)
        }
    }
}
