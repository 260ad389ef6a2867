package org.welvitra.diary.screen.todo.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_controller_todo.*
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.DateAndTimePicker
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.business.operation.DownloadPhotoFailedException
import org.welvitra.diary.appcore.entity.Todo
import org.welvitra.diary.appcore.entity.support.photo.UIPhoto
import org.welvitra.diary.appcore.entity.todo.TodoSchedule
import org.welvitra.diary.appcore.extensionFunction.format
import org.welvitra.diary.core.component.platform.format
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.appcore.presentation.screen.todo.AddReminderEvent
import org.welvitra.diary.appcore.presentation.screen.todo.DeleteEvent
import org.welvitra.diary.appcore.presentation.screen.todo.MarkAsFinishedEvent
import org.welvitra.diary.appcore.presentation.screen.todo.MarkAsNotFinishedEvent
import org.welvitra.diary.appcore.presentation.screen.todo.RemovePhotoEvent
import org.welvitra.diary.appcore.presentation.screen.todo.RemoveReminderEvent
import org.welvitra.diary.appcore.presentation.screen.todo.TodoCoordinator
import org.welvitra.diary.appcore.presentation.screen.todo.TodoEvent
import org.welvitra.diary.appcore.presentation.screen.todo.TodoViewState
import org.welvitra.diary.appcore.presentation.screen.todo.edit.UITodoReminder
import org.welvitra.diary.dagger2.activity.TodoSectionsTimelineModule
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.photos.UIPhotoViewHolder
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.entriesCollection.entry.DetailItemsViewHelper
import org.welvitra.diary.screen.todo.edit.UITodoReminderViewHolder
import org.welvitra.diary.screen.todoSectionsTimeline.TodoSectionsTimelineViewController
import org.welvitra.diary.screen.todoSectionsTimeline.TodoSectionsTimelineViewsProvider
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.widget.LinearLayoutManagerNoScrollWrapper
import org.welvitra.diary.utils.DateTimeFormatter
import org.welvitra.diary.utils.extensionFunction.BundleDelegate
import org.welvitra.diary.utils.extensionFunction.asString
import org.welvitra.diary.utils.extensionFunction.getPlace
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.makeIntent
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.setupForDragDismiss
import org.welvitra.diary.utils.extensionFunction.setupHorizontal
import org.welvitra.diary.utils.extensionFunction.showPopupMenu
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.toast
import org.welvitra.diary.utils.extensionFunction.visible

class TodoViewController: BaseActivity<TodoViewState, TodoCoordinator, TodoEvent, TodoInjector, TodoInjectorHolder>() {

    override val layoutRes: Int = R.layout.view_controller_todo
    override val injectorHolderClass = TodoInjectorHolder::class.java
    private lateinit var detailItemsViewHelper: DetailItemsViewHelper
    /**
     * Inflated in bindView and added as the reminders list footer; its click handler is attached
     * in setupViews.
     */
    private lateinit var addReminder: View
    /**
     * Injected via inject(); this screen binds it in bindView and unbinds it in unbindView.
     */
    @Inject lateinit var todoSectionsTimelineViewController: TodoSectionsTimelineViewController

    companion object {

        /**
         * The id is required: getInjector unwraps it with !!, so an intent built without it fails
         * when the injector is created.
         */
        fun viewIntent(context: Context, id: String): Intent {
            val bundle = Bundle()
            bundle.id = id
            return TodoViewController::class.java.makeIntent(context, bundle)
        }

        /**
         * Bundle extension stored under the key "id"; it is private to the companion, so only this
         * screen writes and reads it.
         */
        private var Bundle.id: String? by BundleDelegate.String("id")
    }

    override fun bindView(viewsProvider: BaseViewsProvider) {

        // As a footer, the add-reminder tile sits after all reminder items and stays there when
        // renderTodo replaces the reminder data.
        addReminder = viewsProvider.parentView.inflateView(R.layout.item_ui_todo_reminder_add_reminder)
        remindersAdapter.addFooter(addReminder)

        // The views provider receives the records list, so the timeline draws into this screen's
        // layout; its section-click callback does nothing.
        val timelineProvider = TodoSectionsTimelineViewsProvider(
                viewsProvider.parentView,
                viewsProvider.activity,
                records,
                {
                    //no need to handle click on todoSection here
                })
        // The timeline is bound before super.bindView, so it is ready before the base class
        // continues setup.
        todoSectionsTimelineViewController.bindView(timelineProvider)
        super.bindView(viewsProvider)
    }

    override fun setupViews() {

        detailItemsViewHelper = DetailItemsViewHelper(detailParent)
        photos.setupHorizontal(photosAdapter)
        reminders.setupHorizontal(remindersAdapter)

        dragDismissFrame.setupForDragDismiss(this)

        records.layoutManager = LinearLayoutManagerNoScrollWrapper(this)

        back.onClick {
            finish()
        }

        edit.onClick {
            Navigator.editTodo(this, viewState.todo.id, viewState.todo.isToWrite())
        }

        menu.onClick {
            // canFinish is checked first, so if both canFinish and canUnfinish are true, the menu
            // with the finish entry is used.
            val menuSource = when {
                viewState.canFinish() -> R.menu.todo_viewer_with_finish
                viewState.canUnfinish() -> R.menu.todo_viewer_with_unfinish
                else -> R.menu.todo_viewer
            }
            menu.showPopupMenu(menuSource) {
                when (it) {
                    // Deletion needs confirmation; DeleteEvent is fired only from the dialog's
                    // confirm callback.
                    R.id.delete -> Dialog.confirmDelete(this) { fireEvent(DeleteEvent) }
                    R.id.edit -> Navigator.editTodo(this, viewState.id, viewState.todo.isToWrite())
                    R.id.markAsFinished -> fireEvent(MarkAsFinishedEvent)
                    R.id.markAsNotFinished -> fireEvent(MarkAsNotFinishedEvent)
                }
            }
        }

        place.onClick {
            getPlace(viewState.todo.place)?.let {
                Navigator.openItem(this, it.toItem())
            }
        }

        // Builds a geo URI that centres on the place's coordinates and labels it with the
        // URL-encoded title, e.g. latitude 48.1, longitude 11.5 gives
        // "geo:0,0?q=48.1,11.5(title)". Pinning the Maps package means startActivity throws
        // ActivityNotFoundException if that app is missing; the catch absorbs it, so the click has
        // no effect.
        viewOnMap.onClick {
            getPlace(viewState.todo.place)?.let {
                // Create a Uri from an intent string. Use the result to create an Intent.
                val gmmIntentUri = Uri.parse("geo:0,0?q=${it.latLgn.latitude},${it.latLgn.longitude}(${Uri.encode(it.title)})")

                // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
                val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                // Make the Intent explicit by setting the Google Maps package
                mapIntent.`package` = "com.google.android.apps.maps"

                // Attempt to start an activity that can handle the Intent
                try {
                    startActivity(mapIntent)
                } catch (e: Exception) {
                }
            }
        }

        addReminder.onClick {
            // Custom reminders are premium-only; other users get the upgrade dialog, and no event
            // is fired.
            if (PreferenceImpl.isPremium) DateAndTimePicker.setCustomReminder(this) { fireEvent(AddReminderEvent(it)) }
            else Dialog.upgradeToPremiumSimple(this)
        }

        // Both adapter subscriptions are handed to addToAutoDispose, so they are released together
        // with the screen.
        addToAutoDispose(
                photosAdapter
                        .onItemAction()
                        .subscribe {
                            // A click opens the photo viewer at the tapped adapter position. A
                            // long click asks for confirmation before firing RemovePhotoEvent.
                            when (it) {
                                is ItemAction.Click -> Navigator.viewPhotos(this, viewState.todo, it.adapterPosition)
                                is ItemAction.LongClick -> Dialog.confirmDelete(this) { fireEvent(RemovePhotoEvent(it.item.photo)) }
                            }
                        },
                remindersAdapter
                        .onItemAction()
                        .subscribe {
                            // Only long clicks are handled for reminders; plain clicks on a
                            // reminder do nothing.
                            when (it) {
                                is ItemAction.LongClick -> Dialog.confirmDelete(this) { fireEvent(RemoveReminderEvent(it.item.todoReminder)) }
                            }
                        }
        )

    }

    override fun render(state: TodoViewState) {
        if (state.renderContent && state.initialized) {
            renderTodo(state.todo)
        }
        if (state.photosUpdated) {
            // The diff is passed with the new items so the adapter can apply the change to the
            // current list.
            photosAdapter.updateData(state.photos.toAdapterItems(), state.photosDiff)
            photos.visible(state.photos.isNotEmpty())
        }
        if (state.finished) {
            // A finished state closes the screen.
            finish()
        }
        // A null size means unchanged, so the records title keeps its visibility; a size of 0
        // hides it.
        state.todoSectionsSizeChanged?.let {  recordsTitle.visible(it > 0)}
    }

    private fun renderTodo(todo: Todo) {
        todoTitle.text = todo.title
        // Joins the date interval and the time-of-day part with a comma. With both times the part
        // is "from - to"; with only a start time it is that time; with no start time it is "...".
        schedule.text = getString(R.string.two_parts_text_comma,
                DateTimeFormatter.interval(org.welvitra.diary.appcore.component.DateTimeDate(todo.getDateStart().withTzMillis), todo.schedule.sectionInterval),
                if (todo.timeOfDayFrom != null && todo.timeOfDayTo != null) getString(R.string.two_parts_text_dash, todo.timeOfDayFrom!!.format(), todo.timeOfDayTo!!.format())
                else if (todo.timeOfDayFrom != null) todo.timeOfDayFrom!!.format()
                else "...")

        repeat.visible(!todo.isOneTimeTodo())
        // A Repeatable schedule shows its repeat interval; any other schedule type gives an empty
        // string.
        repeat.text = (todo.schedule as? TodoSchedule.Repeatable)?.repeatInterval?.asString() ?: ""

        // The note title and body are hidden together when the note is null, empty or whitespace.
        textNoteTitle.visible(!todo.textNote.isNullOrBlank())
        textNote.visible(!todo.textNote.isNullOrBlank())

        textNote.text = todo.textNote ?: ""
        // Falls back to the "unknown" string when getPlace returns null.
        place.text = getPlace(todo.place)?.title ?: getString(R.string.unknown)

        detailItemsViewHelper.render(todo)

        //render reminders
        remindersAdapter.updateData(todo.todoReminders.map { UITodoReminder(it, true) }.toAdapterItems())

    }

    override fun handleError(error: Throwable) {

        // Photo download failures and missing storage permission are shown as toasts; any other
        // error is rethrown.
        when (error) {
            is DownloadPhotoFailedException -> toast(R.string.fail_to_download_photo)
            is SecurityException -> toast("Need Storage permission")

            else -> throw error
        }
    }

    override fun unbindView() {
        // The timeline is unbound before the base class runs its own unbind, the reverse of the
        // order in bindView.
        todoSectionsTimelineViewController.unbindView()
        super.unbindView()
    }

    /**
     * Both adapters are property initializers, so they exist when the activity is constructed and
     * are ready when bindView and setupViews use them.
     */
    private val photosAdapter: MyAdapter<UIPhoto> = MyAdapter(viewHolderFactory = {parent, _ ->
        UIPhotoViewHolder(parent.inflateView(R.layout.item_photo_remain_ratio))
    }, horizontal = true)

    private val remindersAdapter = MyAdapter<UITodoReminder>(viewHolderFactory = {parent, _ ->
        UITodoReminderViewHolder(parent.inflateView(R.layout.item_ui_todo_reminder))
    }, horizontal = true)

    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): TodoInjector {
        val id = bundle.id!!
        val isNew = bundle.getBoolean("isNew")
        return DaggerTodoInjector.builder()
                .userScopeInjector(userScopeInjector)
                .todoModule(TodoModule(userScopeInjector, id))
                .todoSectionsTimelineModule(TodoSectionsTimelineModule(userScopeInjector,false, id))
                .build()
    }

    override fun inject(injector: TodoInjector) = injector.inject(this)

}
