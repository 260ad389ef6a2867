/*
 * Hosts a Flutter view and lets the Flutter side create, destroy and nest native screen
 * controllers, choosing each by a string screen type. Requests arrive through four Communication
 * streams subscribed in onCreate. createView builds a controller, stores it with its coordinator
 * in viewControllers keyed by view id, and binds it through an ActivityViewsProvider; destroyView
 * and onDestroy unbind the controller and then destroy its coordinator. Child bind and unbind
 * requests go to the parent controller found by parentViewId. While the activity is resumed,
 * permission requests from AppEventBus go to the system, and the results are fired back onto the
 * same bus.
 */
package app.ixbetro.ixbetro

import entity.entityData.toMoodAndFeels
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.core.app.ActivityCompat
import app.ixbetro.ixbetro.communication.Communication
import com.badoo.reaktive.observable.subscribe
import app.ixbetro.ixbetro.communication.MapToObject
import app.ixbetro.ixbetro.communication.ViewControllerInfo
import app.ixbetro.ixbetro.communication.getBoolean
import app.ixbetro.ixbetro.communication.getEntity
import app.ixbetro.ixbetro.communication.getIntNullable
import app.ixbetro.ixbetro.communication.getMap
import app.ixbetro.ixbetro.communication.getMapNullable
import app.ixbetro.ixbetro.communication.getString
import app.ixbetro.ixbetro.communication.getStringNullable
import org.welvitra.diary.android.ActivityResult
import app.ixbetro.ixbetro.component.ActivityViewsProvider
import app.ixbetro.ixbetro.component.AppEventBus
import app.ixbetro.ixbetro.component.Permission
import app.ixbetro.ixbetro.component.PermissionResult
import app.ixbetro.ixbetro.component.RequestPermission
import app.ixbetro.ixbetro.screen.activityCards.ActivityCardsViewController
import app.ixbetro.ixbetro.screen.base.BaseViewController
import app.ixbetro.ixbetro.screen.calendar.CalendarViewController
import app.ixbetro.ixbetro.screen.detailItem.DetailItemViewController
import app.ixbetro.ixbetro.screen.detailItemPhotos.DetailItemPhotosViewController
import app.ixbetro.ixbetro.screen.editHabit.EditHabitViewController
import app.ixbetro.ixbetro.screen.editTodo.EditTodoViewController
import app.ixbetro.ixbetro.screen.entry.EntryViewController
import app.ixbetro.ixbetro.screen.frontPage.FrontPageViewController
import app.ixbetro.ixbetro.screen.habit.HabitViewController
import app.ixbetro.ixbetro.screen.habitsList.HabitsListViewController
import app.ixbetro.ixbetro.screen.itemsPicker.ItemsPickerViewController
import app.ixbetro.ixbetro.screen.main.MainViewController
import app.ixbetro.ixbetro.screen.note.NoteViewController
import app.ixbetro.ixbetro.screen.photoPicker.PhotoPickerViewController
import app.ixbetro.ixbetro.screen.planning.PlanningViewController
import app.ixbetro.ixbetro.screen.progressCardsScreen.ProgressCardsScreenViewController
import app.ixbetro.ixbetro.screen.search.SearchViewController
import app.ixbetro.ixbetro.screen.setMood.SetMoodViewController
import app.ixbetro.ixbetro.screen.statistics.StatisticsViewController
import app.ixbetro.ixbetro.screen.todo.TodoViewController
import app.ixbetro.ixbetro.utils.dpToPixel
import io.flutter.app.FlutterActivity
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import io.reactivex.disposables.CompositeDisposable
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.ViewController
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.toItem

class IntentHandlingActivity: FlutterActivity() {
    /**
     * Set once the four request subscriptions are made, so they are made at most once for this
     * instance.
     */
    private var setupCommunicationDone = false
    /**
     * Lazy, so the Communication is built on its first use in onCreate, which comes after
     * super.onCreate.
     */
    private val communication by lazy {
        Communication(flutterView)
    }
    /**
     * Maps a Flutter view id to its controller and that controller's coordinator. createView tears
     * down an existing pair before storing a new one, so each id holds at most one pair;
     * destroyView removes pairs, while onDestroy tears them down but leaves the map filled.
     */
    private val viewControllers = hashMapOf<String, Pair<ViewController<*, *, *>, BaseCoordinator<*, *, *>>>()
    /**
     * Holds the AppEventBus subscription made in onResume; clear() in onPause disposes it but
     * keeps the container usable for the next onResume.
     */
    private val permissionDisposable = CompositeDisposable()
    /**
     * The channel that the Flutter side asks for its first screen name; it is lazy like
     * communication.
     */
    private val startScreenChannel: MethodChannel by lazy {
        MethodChannel(flutterView, "app.ixbetro.ixbetro.startScreen")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registers the generated Flutter plugins with this activity before any channel handlers
        // are set up below.
        GeneratedPluginRegistrant.registerWith(this)

        loge { "IntentHandlingActivity onCreate: "}
        if (!setupCommunicationDone) {
            // Each stream hands a ViewControllerInfo to the matching private handler below.
            communication.createViewRequest().subscribe { createView(it) }
            communication.destroyViewRequest().subscribe { destroyView(it) }
            communication.bindChildViewRequest().subscribe { bindChildView(it) }
            communication.unbindChildViewRequest().subscribe { unbindChildView(it) }

            setupCommunicationDone = true
        }

        //shared data
        val intent = intent
        val action = intent.action
        val type = intent.type


        //start screen
        startScreenChannel.setMethodCallHandler{ call, result ->
            if (call.method!!.contentEquals("getStartScreen")) {
                // Only "getStartScreen" is answered, and the answer is always "HabitsList", which
                // createView maps to HabitsListViewController; any other method name gets no reply
                // on the result.
                result.success("HabitsList")
            }
        }
        // The width wraps the content, while the height is fixed at 400 dp converted through
        // dpToPixel.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, dpToPixel(400))
    }

    override fun onDestroy() {
        // Unbinds each controller's view before destroying its coordinator, the same order that
        // destroyView and createView use.
        loge { "MainActivity onDestroy: ${viewControllers.values.map { it.first::class.java.simpleName }}" }
        viewControllers.forEach {
            it.value.first.unbindView()
            it.value.second.destroy()
        }
        super.onDestroy()
    }

    private fun createView(viewControllerInfo: ViewControllerInfo) {
        loge { "MainActivity createView: ${viewControllerInfo.screenType} with screenId: ${viewControllerInfo.viewId}" }

        //check duplicate
        if (viewControllers.containsKey(viewControllerInfo.viewId)) {
            // A repeated view id replaces the old controller, which is removed, unbound and
            // destroyed first so that it does not stay bound alongside the new one.
            val pair = viewControllers.remove(viewControllerInfo.viewId)
            loge { "MainActivity remove ${pair?.first?.javaClass?.simpleName}" }
            pair!!.first.unbindView()
            pair.second.destroy()
        }

        // Stays null for an unknown screenType, which skips the add-and-bind step at the end.
        var viewController: BaseViewController<*, *, *, *>? = null

        when (viewControllerInfo.screenType) {
            "Main" -> {
                viewController = MainViewController(
                        viewControllerInfo.viewId,
                        communication)
            }
            "Planning" -> {
                viewController = PlanningViewController(
                        viewControllerInfo.viewId,
                        viewControllerInfo.params.getEntity("container")?.toItem(),
                        communication

                )
            }
            "FrontPage" -> {
                viewController = FrontPageViewController(
                        viewControllerInfo.viewId,
                        viewControllerInfo.params.getEntity("detailItem")?.toItem(),
                        communication
                )
            }
            "ItemsPicker" -> {
                // The "model" map is turned into an EntityModel by MapToObject and cast without a
                // check. A missing "currentItems" key, or a value that is not a list, throws at
                // the List<String> cast.
                viewController = ItemsPickerViewController(
                        viewControllerInfo.viewId,
                        MapToObject.toEntityModel(viewControllerInfo.params.getMap("model")) as EntityModel<out DetailItem>,
                        viewControllerInfo.params["currentItems"] as List<String>,
                        communication
                )
            }
            "PhotoPicker" -> {
                // "container" and "groupId" may be absent and pass through as null, while
                // "singlePhoto" is read as a plain boolean.
                viewController = PhotoPickerViewController(
                        viewControllerInfo.viewId,
                        viewControllerInfo.params.getEntity("container")?.toItem(),
                        viewControllerInfo.params.getIntNullable("groupId"),
                        viewControllerInfo.params.getBoolean("singlePhoto"),
                        communication
                )
            }

            "Habit" -> viewController = HabitViewController(viewControllerInfo.viewId,
                    viewControllerInfo.params.getString("habitId"),
                    communication = communication)

            "Todo" -> viewController = TodoViewController(viewControllerInfo.viewId,
                    viewControllerInfo.params.getString("todoId"),
                    communication)

            "Note" -> viewController = NoteViewController(viewControllerInfo.viewId,
                    viewControllerInfo.params.getStringNullable("noteId"),
                    viewControllerInfo.params.getBoolean("isNewNoteTypeListNote"),
                    viewControllerInfo.params.getBoolean("startWithEditMode"),
                    viewControllerInfo.getNewItemInfo(),
                    communication)

            "Search" -> viewController = SearchViewController(viewControllerInfo.viewId,
                    viewControllerInfo.params.getEntity("ofItem")?.toItem(),
                    communication)

            "SetMood" -> viewController = SetMoodViewController(
                    viewControllerInfo.viewId,
                    viewControllerInfo.params.getMapNullable("currentMoodAndFeels")?.let {
                        // "currentMoodAndFeels" is optional: when its map is present, it is
                        // converted to a UI model and then to MoodAndFeels; when it is absent,
                        // null is passed.
                        MapToObject.toUIMoodAndFeels(it).toMoodAndFeels()
                    },
                    viewControllerInfo.params["defaultFeels"] as List<String>,
                    communication
                    )

            "Entry" -> viewController = EntryViewController.newInstant(viewControllerInfo, communication)

            "HabitsList" -> {
                viewController = HabitsListViewController(
                        viewControllerInfo.viewId,
                        communication
                )
            }

            "Statistics" -> viewController = StatisticsViewController.newInstant(viewControllerInfo, communication)

            "Calendar" -> viewController = CalendarViewController.newInstant(viewControllerInfo, communication)

            "ProgressCardsScreen" -> viewController = ProgressCardsScreenViewController.newInstant(viewControllerInfo, communication)

            "EditHabit" -> viewController = EditHabitViewController(
                    viewControllerInfo.viewId,
                    viewControllerInfo.params.getBoolean("isNew"),
                    viewControllerInfo.params.getStringNullable("habitId"),
                    communication
            )

            "EditTodo" -> viewController = EditTodoViewController.newInstant(viewControllerInfo, communication)

            "DetailItem" -> {
                // This screen needs an "item" entity: the !! throws if it is missing, and the
                // unchecked cast assumes the item wraps a DetailItem.
                @Suppress("UNCHECKED_CAST")
                viewController = DetailItemViewController(
                        viewControllerInfo.viewId,
                        viewControllerInfo.params.getEntity("item")!!.toItem() as Item<DetailItem>,
                        communication
                )
            }

            "DetailItemPhotos" -> {
                // Takes the same required "item" entity and the same unchecked cast as the
                // DetailItem case.
                @Suppress("UNCHECKED_CAST")
                viewController = DetailItemPhotosViewController(
                        viewControllerInfo.viewId,
                        viewControllerInfo.params.getEntity("item")!!.toItem() as Item<DetailItem>,
                        communication
                )
            }

            "ActivityCards" -> {
                viewController = ActivityCardsViewController(
                        viewControllerInfo.viewId,
                        communication
                )
            }

            else -> loge { "createView no support for :${viewControllerInfo.screenType}" }
        }

        if (viewController != null) {
            // Registers the controller under the requested view id and binds it, so the later
            // destroy and child requests can find it.
            this.addAndBindViewController(viewControllerInfo.viewId, viewController)
        }
    }

    private fun destroyView(viewControllerInfo: ViewControllerInfo) {
        loge { "MainActivity destroyView: ${viewControllerInfo.screenType} with screenId: ${viewControllerInfo.viewId}" }
        // Removing the pair first means a later lookup by the same id finds nothing; an unknown id
        // is ignored because remove returns null.
        viewControllers.remove(viewControllerInfo.viewId)?.apply {
            val viewController = this.first
            val coordinator = this.second
            loge { "MainActivity destroyView unbind: ${viewControllerInfo.viewId}" }

            viewController.unbindView()
            coordinator.destroy()
        }

    }

    private fun bindChildView(viewControllerInfo: ViewControllerInfo) {
        // Forwards the child to the parent found by parentViewId; if no parent is registered, the
        // request is silently dropped. The cast holds because addAndBindViewController only stores
        // BaseViewController instances.
        loge { "MainActivity bindView:  with parentScreenId: ${viewControllerInfo.parentViewId} child: ${viewControllerInfo.screenType} with screenId: ${viewControllerInfo.viewId}" }
        (viewControllers[viewControllerInfo.parentViewId]?.first as BaseViewController<*, *, *, *>?)?.bindChild(viewControllerInfo)
    }

    private fun unbindChildView(viewControllerInfo: ViewControllerInfo) {
        // Works like bindChildView: the parent controller, if one is registered, decides how to
        // unbind the child.
        loge { "MainActivity nbindView: with parentScreenId: ${viewControllerInfo.parentViewId} child: ${viewControllerInfo.screenType} with screenId: ${viewControllerInfo.viewId}" }
        (viewControllers[viewControllerInfo.parentViewId]?.first as BaseViewController<*, *, *, *>?)?.unbindChild(viewControllerInfo)
    }

    private fun addAndBindViewController(screenId: String, viewController: BaseViewController<*, *, *, *>) {
        // The coordinator is stored next to the controller so that teardown can destroy it
        // directly. The pair is stored before bindView runs, so the controller is already
        // registered during binding.
        viewControllers[screenId] = Pair(viewController, viewController.coordinator)
        viewController.bindView(ActivityViewsProvider(this, communication))
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        //subscribe when onResume and dispose when onPause
        permissionDisposable.add(
                AppEventBus.onEvent().subscribe {
                    if (it is RequestPermission) {
                        // Only RequestPermission events act here. The permission's requestCode is
                        // passed to the system, and the outcome comes back through
                        // onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(this, arrayOf(it.permission.permissionString), it.permission.requestCode)
                    }
                }
        )
    }

    override fun onPause() {
        super.onPause()
        // Disposes the bus subscription, so RequestPermission events fired while paused are not
        // forwarded to the system.
        permissionDisposable.clear()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Fires one PermissionResult per requested permission, pairing each name with the grant
        // result at the same index. For example, two permissions with results [granted, denied]
        // yield two events in that order.
        permissions.forEachIndexed { index, s ->
            AppEventBus.fire(
                    PermissionResult(
                            Permission.fromString(s),
                            grantResults[index]
                    )
            )
        }
    }

    //activity result
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parse may return null, and then handleActivityResult is skipped; the superclass still
        // receives the result in every case.
        ActivityResult.parse(requestCode, resultCode, data)?.let { handleActivityResult(it) }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun handleActivityResult(result: ActivityResult) {
        loge { "IntentHandlingActivity handleActivityResult: $result"}
        result.isSuccess()
    }
}
