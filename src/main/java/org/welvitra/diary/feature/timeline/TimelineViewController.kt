package org.welvitra.diary.feature.timeline

import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.ads.NativeAd
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.net.ConnectException
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.AppEventBus
import org.welvitra.diary.android.ThemeChanged
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.android.viewController.BaseViewController
import org.welvitra.diary.appcore.business.operation.GetPhotoEntitiesForContainer
import org.welvitra.diary.appcore.component.AdNotFoundException
import org.welvitra.diary.appcore.component.DriveItemNotFoundException
import org.welvitra.diary.appcore.component.LoadPhotoException
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.component.PhotoFileNotFoundException
import org.welvitra.diary.appcore.component.RemoteStorageOperationException
import org.welvitra.diary.appcore.component.UnsupportedErrorException
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.entity.Comment
import org.welvitra.diary.core.entity.Commentable
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.core.entity.HasMood
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.CategoryModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.TagModel
import org.welvitra.diary.appcore.entity.support.Timeline
import org.welvitra.diary.appcore.extensionFunction.logException
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.thumbnailTitle
import org.welvitra.diary.appcore.presentation.feature.timeline.ActivatedEntriesAddItemEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.ActivatedEntriesDeleteEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.AddCommentEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.AddItemToEntriesEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.AddItemToNoteEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.BackEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.ChangeTodoSectionStateToDismissedEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.ChangeTodoSectionStateToDoneEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.CheckHabitRecordSlotEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.ClearHabitRecordSlotEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.DeleteCommentEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.DeleteEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.DeleteItemEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.DeleteTodoSectionEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.DeselectEntryEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.EntryDeleteEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.Mode
import org.welvitra.diary.appcore.presentation.feature.timeline.MultipleChoiceModeStartEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.MultipleChoiceModeStopEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.RequestPhotoDownloadEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.RequestSwatchesForPhotoEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.SelectEntryEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.SetColorEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.SetItemStateEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.SetMoodEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.SetNoteColorEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.SetReminderEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.SetTodoSectionTimeOfDayConsumedEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineCoordinator
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineEndedEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineViewState
import org.welvitra.diary.appcore.presentation.feature.timeline.TimelineViewsInstantState
import org.welvitra.diary.appcore.presentation.feature.timeline.ToggleArchiveEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.ToggleHideFromMainEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.TogglePinnedEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.UncheckHabitRecordSlotEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.UncheckTodoSectionEvent
import org.welvitra.diary.appcore.presentation.feature.timeline.UpdateCommentEvent
import org.welvitra.diary.business.NewItemInfoParcelable
import org.welvitra.diary.feature.commentsList.LongClickOnCommentHandler
import org.welvitra.diary.feature.exportPdf.ExportPDFViewController
import org.welvitra.diary.feature.notesList.ActionOnNoteHandler
import org.welvitra.diary.feature.onDueTodos.ActionOnFinishedTodoSectionHelper
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.colorPicker.ColorPickerViewController
import org.welvitra.diary.screen.itemPicker.ItemsPickerViewController
import org.welvitra.diary.ui.ContextualToolbarHelper
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.utils.extensionFunction.getRepositories
import org.welvitra.diary.utils.extensionFunction.getSuccessCreationMessage
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.toast
import org.welvitra.diary.utils.extensionFunction.toastLong
import org.welvitra.diary.utils.extensionFunction.toView
import timber.log.Timber

/**
 * The two factory lambdas are handed to the adapter, which uses them to pick a view type per
 * Timeline item and build the matching view holder. The class also serves as the
 * ContextualToolbarHelper callback for the picking mode toolbar.
 */
class TimelineViewController (provideItemType: (ITEM: AdapterItem.Item<Timeline>) -> Int,
                              provideViewHolderFromType: (parent: ViewGroup, viewType: Int) -> ViewHolder.Normal<Timeline>,
                              coordinator: TimelineCoordinator,
                              viewState: TimelineViewState ):
        BaseViewController<TimelineViewState, TimelineCoordinator, TimelineEvent,TimelineViewsProvider>(coordinator, viewState),
        ContextualToolbarHelper.Callback {

    /**
     * The four lateinit view references are filled only by bindView. Reading any of them earlier
     * throws Kotlin's UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    private lateinit var toolbar: Toolbar
    private lateinit var activity: BaseActivity<*, *, *, *, *>
    private lateinit var fragmentManager: FragmentManager
    /**
     * Stays null until picking mode starts through render. setEntrySelected dereferences it with
     * !!, so selection updates need startContextualToolbar to have run first.
     */
    private var contextualToolbarHelper: ContextualToolbarHelper? = null
    /**
     * Created once with the controller, so the same adapter and its data outlive each
     * bindView/unbindView cycle. Only the headers are cleared on unbind.
     */
    private val adapter = MyAdapter(provideItemType, provideViewHolderFromType)

    /**
     * Header management goes straight to the adapter. unbindView removes every header, so callers
     * must add them again after each rebind.
     */
    fun addHeader(header: View) {
        adapter.addHeader(header)
    }

    fun removeHeader(header: View) {
        adapter.removeHeader(header)
    }

    fun removeAllHeaders() {
        adapter.removeAllHeader()
    }

    /**
     * Stores the views that setupViews, render and unbindView read before handing the provider to
     * the base class.
     */
    override fun bindView(viewsProvider: TimelineViewsProvider) {
        recyclerView = viewsProvider.recyclerView
        toolbar = viewsProvider.toolbar
        activity = viewsProvider.activity
        fragmentManager = viewsProvider.fragmentManager
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        // Attaches the adapter only when the RecyclerView has none, so binding again to the same
        // RecyclerView does not replace the adapter or reset its state.
        if (recyclerView.adapter == null) recyclerView.adapter = adapter

        // Every row action passes through this one subscription, which dispatches first on the
        // kind of Timeline item and then on the kind of action.
        val adapterEventDisposable: Disposable = adapter.onItemAction().subscribe { action ->
            val item = action.item
            when (item) {
                is Timeline.Entry -> {
                    val entry = item.entry
                    when (action) {
                        is ItemAction.Click -> {
                            // In picking mode a click toggles selection instead of navigating: a
                            // selected entry fires DeselectEntryEvent, and an unselected one fires
                            // SelectEntryEvent.
                            if (viewState.isOnPickingEntriesMode()) {
                                if (viewState.isSelected(entry)) fireEvent(DeselectEntryEvent(entry))
                                else fireEvent(SelectEntryEvent(entry))
                            }
                            else openEntries(entry.id)
                        }
                        is ItemAction.LongClick -> {
                            // Long clicks are ignored while picking, so the single-entry action
                            // dialog cannot open over a multiple selection.
                            if (!viewState.isOnPickingEntriesMode())
                                showEntryActions(entry)
                        }
                        is ItemAction.RequestPhotoDownload -> {
                            // Forwards the entry, viewed as HasPhoto, together with the entity of
                            // the first photo on its UI model, so the coordinator knows which
                            // photo to fetch.
                            fireEvent(RequestPhotoDownloadEvent(entry as HasPhoto, item.uiEntry.firstPhoto!!.entity))
                        }
                        is ItemAction.RequestSwatchesForPhoto -> {
                            // Only the photo id travels with this event; the coordinator resolves
                            // the photo itself.
                            fireEvent(RequestSwatchesForPhotoEvent(action.photoId))
                        }
                        else -> throw IllegalArgumentException("not interested in this event ${action.javaClass.simpleName}")
                    }
                }
                is Timeline.TodoSection -> {
                    val todoSection = item.todoSection.entity
                    // The helper turns the raw row action into a stream of higher-level actions,
                    // using the activity to show any dialogs it needs. Each resulting action is
                    // mapped to exactly one coordinator event below.
                    ActionOnFinishedTodoSectionHelper.handleAction(action, todoSection, activity as FragmentActivity).subscribe { helperAction ->
                        when (helperAction) {
                            ActionOnFinishedTodoSectionHelper.Action.Click -> {
                                if (!viewState.isOnPickingEntriesMode()) todoSection.todo?.let {
                                    Navigator.openTodo(activity, it)
                                }
                            }
                            ActionOnFinishedTodoSectionHelper.Action.MarkAsDone -> {
                                fireEvent(ChangeTodoSectionStateToDoneEvent(todoSection.id))
                            }
                            ActionOnFinishedTodoSectionHelper.Action.Dismiss -> {
                                fireEvent(ChangeTodoSectionStateToDismissedEvent(todoSection.id))
                            }
                            is ActionOnFinishedTodoSectionHelper.Action.Comment -> {
                                fireEvent(AddCommentEvent(helperAction.text, todoSection as Commentable))
                            }
                            is ActionOnFinishedTodoSectionHelper.Action.SetMood -> {
                                fireEvent(SetMoodEvent(helperAction.moodAndFeels, todoSection as HasMood))
                            }
                            ActionOnFinishedTodoSectionHelper.Action.Delete -> {
                                fireEvent(DeleteTodoSectionEvent(todoSection))
                            }
                            ActionOnFinishedTodoSectionHelper.Action.UncheckDoneOrDismissed -> {
                                fireEvent(UncheckTodoSectionEvent(todoSection))
                            }
                            is ActionOnFinishedTodoSectionHelper.Action.SetTimeOfDay -> {
                                // Carries the time chosen by the user in the helper's dialog along
                                // with the section.
                                fireEvent(SetTodoSectionTimeOfDayConsumedEvent(todoSection, helperAction.time))
                            }
                        }
                    }
                }
                is Timeline.Note -> {
                    val note = item.note
                    ActionOnNoteHandler.handleAction(action, note, activity as FragmentActivity).subscribe { helperAction ->
                        when (helperAction) {
                            ActionOnNoteHandler.Action.TogglePin -> {
                                fireEvent(TogglePinnedEvent(note))
                            }
                            ActionOnNoteHandler.Action.ToggleArchive -> {
                                fireEvent(ToggleArchiveEvent(note))
                            }
                            is ActionOnNoteHandler.Action.SetColor -> {
                                fireEvent(SetNoteColorEvent(note, helperAction.color))
                            }
                            ActionOnNoteHandler.Action.ToggleHiddenFromMain -> {
                                fireEvent(ToggleHideFromMainEvent(note))
                            }
                            ActionOnNoteHandler.Action.Delete -> {
                                fireEvent(DeleteEvent(note))
                            }
                            is ActionOnNoteHandler.Action.SetItemState -> {
                                // Acts on a single item inside the note, not the note itself, so
                                // the item and its new state come from the handler action.
                                fireEvent(SetItemStateEvent(helperAction.item, helperAction.state))
                            }
                            is ActionOnNoteHandler.Action.DeleteItem -> {
                                fireEvent(DeleteItemEvent(helperAction.item))
                            }
                            is ActionOnNoteHandler.Action.Comment -> {
                                fireEvent(AddCommentEvent(helperAction.text, note as Commentable))
                            }
                            is ActionOnNoteHandler.Action.AddNoteItem -> {
                                fireEvent(AddItemToNoteEvent(helperAction.title, note))
                            }
                            is ActionOnNoteHandler.Action.SetMood -> {
                                fireEvent(SetMoodEvent(helperAction.moodAndFeels, note as HasMood))
                            }
                            is ActionOnNoteHandler.Action.SetReminderForNoteOrNoteItem -> {
                                // The reminder target comes from the handler, so it can be either
                                // the note or one of its items.
                                fireEvent(SetReminderEvent(helperAction.time, helperAction.entity))
                            }
                            is ActionOnNoteHandler.Action.RequestPhotoDownload -> {
                                fireEvent(RequestPhotoDownloadEvent(helperAction.note as HasPhoto, helperAction.photo))
                            }
                            else -> {}
                        }
                    }
                }
                is Timeline.Comment -> {
                    val comment = item.comment
                    when (action) {
                        is ItemAction.OpenCommentable -> {
                            // Opens the item the comment belongs to. A comment with no container
                            // does nothing.
                            comment.container?.let {
                                Navigator.openItem(activity, it)
                            }

                        }
                        is ItemAction.Edit -> editComment(comment)
                        is ItemAction.SetMood -> fireEvent(SetMoodEvent(action.moodAndFeels, comment as HasMood))
                        is ItemAction.Delete -> confirmDeleteComment(comment)
                    }
                }
                is Timeline.CommentUnderCommentable -> {
                    // Here the comment sits under its commentable, so a short click navigates to
                    // that container. A long click opens the shared comment action handler.
                    val comment = item.comment.entity
                    when (action) {
                        is ItemAction.Click -> {
                            comment.container?.let {
                                Navigator.openItem(activity, it)
                            }
                        }
                        is ItemAction.LongClick -> {
                            // Each long-click result maps to exactly one event. The when is used
                            // as an expression, so every handler action kind must be covered.
                            LongClickOnCommentHandler.longClick(comment, activity as FragmentActivity)
                                    .subscribe { longAction ->
                                        fireEvent(when(longAction) {
                                            is LongClickOnCommentHandler.Action.Edit -> UpdateCommentEvent(longAction.newText, comment)
                                            is LongClickOnCommentHandler.Action.SetMood -> SetMoodEvent(longAction.moodAndFeels, comment as HasMood)
                                            LongClickOnCommentHandler.Action.Delete -> DeleteCommentEvent(comment)
                                        })
                                    }
                        }
                    }
                }
                is Timeline.TodayHabitTracker -> {
                    // Habit slot actions from the today tracker and from date rows go to the same
                    // handler. Other actions on these rows are ignored.
                    if (action is ItemAction.ActionOnHabit<*>) handleHabitAction(action)
                }
                is Timeline.Date -> {
                    if (action is ItemAction.ActionOnHabit<*>) handleHabitAction(action)
                }
            }
        }

        // A theme change rebinds every row so views pick up the new colors. The data itself does
        // not change.
        val appEventBusDisposable: Disposable = AppEventBus.onEventOf(ThemeChanged::class.java).subscribe {
            adapter.notifyDataSetChanged()
        }

        // Both subscriptions are handed to the base class for automatic disposal, so neither
        // outlives the bound views.
        addToAutoDispose(adapterEventDisposable, appEventBusDisposable)
    }

    /**
     * Unwraps the inner habit action and fires the matching slot event, using the habit, the date
     * and the slot index it carries.
     */
    private fun handleHabitAction(habitAction: ItemAction.ActionOnHabit<*>) {
        when (val action = habitAction.action) {
            is ItemAction.CheckHabitRecordSlot -> {
                fireEvent(CheckHabitRecordSlotEvent(action.habit, action.date, action.slotIndex))
            }
            is ItemAction.UncheckHabitRecordSlot -> {
                fireEvent(UncheckHabitRecordSlotEvent(action.habit, action.date, action.slotIndex))
            }
            is ItemAction.ClearHabitRecordSlot<*> -> {
                // When clearing would lose comments, the user can either confirm the clear or mark
                // the slot as a success instead. Only the chosen button fires an event.
                if (action.needsClearConfirmation()) {
                    Dialog.notify(activity,
                            R.string.will_delete_habit_record_s_comment,
                            R.string.will_delete_habit_record_s_comment_detail,
                            DialogAction.ok {
                                fireEvent(ClearHabitRecordSlotEvent(action.habit, action.date, action.slotIndex))
                            },
                            DialogAction(R.string.mark_as_success) {
                                fireEvent(CheckHabitRecordSlotEvent(action.habit, action.date, action.slotIndex))
                            })
                } else {
                    fireEvent(ClearHabitRecordSlotEvent(action.habit, action.date, action.slotIndex))
                }
            }
            is ItemAction.AddCommentToHabitRecord -> {
                // The habit record is cast to Commentable, so the comment is attached to the
                // record for that day rather than to the habit.
                fireEvent(AddCommentEvent(action.text, action.habitRecord as Commentable))
            }
        }
    }

    /**
     * The delete event fires only from the confirm callback, so cancelling the dialog leaves the
     * comment untouched.
     */
    private fun confirmDeleteComment(comment: Comment) {
        Dialog.confirmDelete(activity) {
            fireEvent(DeleteCommentEvent(comment))
        }
    }

    /**
     * The comment dialog opens with an empty title and the current text filled in. The callback
     * fires UpdateCommentEvent with whatever text the user submits.
     */
    private fun editComment(comment: Comment) {
        Dialog.comment(activity, "", comment.text, { text ->
            fireEvent(UpdateCommentEvent(text, comment))
        })
    }

    /**
     * Infinite scrolling: each signal from the adapter that the end of the list was reached
     * becomes the TimelineEndedEvent object, which the base class merges into the event stream
     * sent to the coordinator.
     */
    override fun mapViewEventsToObservables(): ArrayList<Observable<out TimelineEvent>> {
        val infiniteScrollObservableTemplate = adapter.onItemsEndedDistinct()
                .map { TimelineEndedEvent }

        return arrayListOf(infiniteScrollObservableTemplate)
    }

    /**
     * Header removal failures are only logged, so the scroll position is still stored and
     * super.unbindView still runs.
     */
    override fun unbindView() {
        try {
            adapter.removeAllHeader()
        } catch (e: IllegalArgumentException) {
            logException(e)
        } catch (e: IllegalStateException) {
            logException(e)
        }
        // Assumes the RecyclerView uses a LinearLayoutManager or a subclass; any other layout
        // manager makes this cast throw. The first completely visible position is saved so render
        // can scroll back to it when content is restored.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        viewState.storeViewsInstantState(TimelineViewsInstantState(layoutManager.findFirstCompletelyVisibleItemPosition()))
        super.unbindView()
    }

    /**
     * Back is consumed only in picking mode, where it fires BackEvent. Returning false lets the
     * host handle back normally.
     */
    override fun handleBackPress(): Boolean {
        return if (viewState.mode == Mode.PICKING_ENTRIES) {
            fireEvent(BackEvent())
            true
        }
        else false
    }


    /**
     * Each flag in the state is checked in a fixed order, and a single state may trigger several
     * effects. The toolbar is started before any selection is applied, so setEntrySelected finds
     * its helper already created.
     */
    override fun render(state: TimelineViewState) {

        if (state.showEntries) renderEntries(state.entries)
        // Restores content: renders the entries, then scrolls to the stored position. With no
        // stored views state the position is 0, the top of the list.
        if (state.renderContent) {
            renderEntries(state.entries)
            val viewsState = state.viewsState
            scrollToPosition((viewsState as TimelineViewsInstantState?)?.scrollPosition ?: 0)
        }
        // The ad object is cast to NativeAd, so showAd requires that type whenever this flag is
        // set.
        if (state.showAd) showAd(state.fbAd as NativeAd)
        if (state.deactivateAllEntries) adapter.deselectAll()
        if (state.createNewEntry) {
            openNewEntry(state.newItemInfo!!)
        }
        if (state.isSwitchToViewMode()) {
            // When the switch back to view mode follows a delete, the delete menu action has
            // already cleared the selection, so it is not cleared a second time.
            if (!state.justFinishDeleting) adapter.deselectAll()
            finishContextualToolbar()
        }
        if (state.isSwitchToPickingEntries()) startContextualToolbar()
        if (state.selectEntry) setEntrySelected(state.entryForSelectOrDeselect!!, true)
        if (state.deselectEntry) setEntrySelected(state.entryForSelectOrDeselect!!, false)
        if (state.openEntry) openEntries(state.openEntry_id!!)
        if (state.chooseActionOnSingleEntry) showEntryActions(state.chooseActionOnSingleEntry_entry!!)
        if (state.addDetailItemSuccess) toast(activity, R.string.added_detail_item_to_entries)
        state.newTodoSuccess?.let { toastLong(activity, it.getSuccessCreationMessage()) }
    }

    /**
     * Branch order matters: IllegalArgumentException is a RuntimeException, so it must be tested
     * before the RuntimeException branch in order to be rethrown rather than logged.
     * ConnectException is not a RuntimeException and reaches its own branch. Any throwable that
     * matches no branch is wrapped in UnsupportedErrorException and thrown.
     */
    override fun handleError(error: Throwable) {
        when (error) {
            is AdNotFoundException -> Timber.e("add not found")

            is IllegalArgumentException -> throw error

            is RuntimeException -> {
                CrashReporter.log("handleError runtimeException: $error")
                CrashReporter.logException(error)
            }

            is LoadPhotoException -> {

            }
            is PhotoFileNotFoundException -> {

            }
            is DriveItemNotFoundException -> {

            }
            is RemoteStorageOperationException -> logException(error)

            is ConnectException -> toast(activity, "Network error")

            else -> throw UnsupportedErrorException(error)
        }
    }

    /**
     * A null list leaves the adapter unchanged. Otherwise the items are converted and applied
     * together with the diff result held in the view state, and any failure is sent to the crash
     * reporter instead of being thrown.
     */
    private fun renderEntries(list: List<Timeline>?) {
        loge { "TimelineViewController setupRecyclerView: " }
        if (list != null) {
            try {
                adapter.updateData(list.toAdapterItems(), viewState.diffResult)
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }
    }

    private fun scrollToPosition(position: Int) {
        recyclerView.scrollToPosition(position)
    }

    /**
     * Passes the current query spec along with the entry id, so the screen that opens works over
     * the same set of entries as this timeline.
     */
    private fun openEntries(entriesId: String) {
        Navigator.openEntries(activity, viewState.querySpec, entriesId)
    }

    /**
     * Builds the long-press dialog for one entry. Each action either opens another picker or
     * dialog, or fires one event once the user confirms.
     */
    private fun showEntryActions(entry: Entry) {
        val list = mutableListOf(
                DialogAction(R.string.continue_from_this) {
                    // Continuing from this entry builds new-item info from the entry, then opens
                    // the new entry screen with it.
                    openNewEntry(NewItemInfoParcelable.fromEntry(entry).toNewEntryInfo())
                },
                DialogAction(R.string.set_detail) {
                    showSetDetailDialog(entry)
                },
                DialogAction(R.string.mood) {
                    Dialog.setMood(activity as FragmentActivity, entry.moodAndFeels, { feels ->
                        fireEvent(SetMoodEvent(feels, entry as HasMood))
                    })
                },
                DialogAction(R.string.set_color) {
                    // Loads the entry's photo entities with blockingGet on the thread handling the
                    // click. The first photo's thumbnail file, or null when there are no photos,
                    // is offered to the color picker along with the current swatch color.
                    val list = GetPhotoEntitiesForContainer(entry as HasPhoto, getRepositories()).run().blockingGet()
                    val firstPhoto = list.firstOrNull()
                    val file = firstPhoto?.let { Android.getPhotoFile(it.thumbnailTitle()) }
                    val controller = ColorPickerViewController.newInstant(activity as FragmentActivity,
                            file, entry.swatches?.color?.toAndroidInt())
                    // The picker factory can return null, in which case nothing happens. Otherwise
                    // every picked color fires SetColorEvent for this entry's id.
                    controller?.start(activity)?.subscribe { color ->
                        fireEvent(SetColorEvent(entry.id, color))
                    }
                },
                DialogAction(R.string.comment) {
                    Dialog.comment(activity, "", null, { text ->
                        fireEvent(AddCommentEvent(text, entry as Commentable))
                    })
                },
                DialogAction.setReminder {
                    Dialog.setReminder(activity as FragmentActivity, { time ->
                        fireEvent(SetReminderEvent(time, entry as Entity))
                    })
                },
                DialogAction(R.string.delete) {
                    Dialog.confirmDelete(activity) {
                        fireEvent(EntryDeleteEvent(entry))
                    }
                }
        )
        // Multiple choice is inserted at index 1, just after "continue from this", and only when
        // the view state allows picking mode.
        if (viewState.allowPickingMode) list.add(1, DialogAction(R.string.choose_multiple) {
            fireEvent(MultipleChoiceModeStartEvent(entry))
        })
        Dialog.actionOnItemDialog(activity, null, list)

    }

    // Clearing a flexible-schedule slot that is the only filled one would also drop the record's comments
    private fun ItemAction.ClearHabitRecordSlot<*>.needsClearConfirmation(): Boolean {
        // Returns true only for a flexible schedule with at most one slot that is not Nothing,
        // when the record also has at least one comment. For example, slots [Done, Nothing,
        // Nothing] with 2 comments gives true, while [Done, Done, Nothing] gives false without
        // querying comments.
        if (habit.schedule.isFixedSchedule) return false
        else if (habitRecord.slots.count { it != SlotState.Nothing } > 1) return false
        else {
            // Counts the record's comments with a blocking query on the calling thread.
            val commentCount = getRepositories().comments.count(QueryBuilder.commentsOfCommentable(habitRecord as Commentable))
                    .blockingGet()

            if (commentCount > 0) return true

            return false
        }
    }

    /**
     * The index from the list must follow the order of R.array.set_entry_detail: 0 is progress, 1
     * activity, 2 tag, 3 category, 4 person. Any other index throws.
     */
    private fun showSetDetailDialog(entry: Entry) {
        MaterialDialog.Builder(activity)
                .title(R.string.set_detail)
                .items(R.array.set_entry_detail)
                .itemsCallback { _, _, which, _ ->
                    val model: EntityModel<out DetailItem> = when (which) {
                        0 -> ProgressModel
                        1 -> ActivityModel
                        2 -> TagModel
                        3 -> CategoryModel
                        4 -> PersonModel
                        else -> throw IllegalArgumentException("showChooseDetailTypeToSetDialog for position: $which ")
                    }
                    // An empty pick is filtered out. The first picked item is added to a list
                    // holding only this entry, which reuses the same event as multiple selection.
                    ItemsPickerViewController.startForSingleItem(activity as FragmentActivity, model)
                            .filter { items -> items.isNotEmpty() }
                            .subscribe { l ->
                                val item = l.first()
                                fireEvent(AddItemToEntriesEvent(listOf(entry), item))
                            }

                }
                .show()
    }

    /**
     * A new helper replaces any earlier one each time picking mode starts. This controller is
     * passed as the callback that receives menu and navigation clicks.
     */
    private fun startContextualToolbar() {
        contextualToolbarHelper = ContextualToolbarHelper(R.menu.menu_contextual_action_bar_entries,
                R.drawable.back_black, toolbar, this)
        contextualToolbarHelper?.start()
    }

    /**
     * Finishing is null-safe because view mode can be rendered before picking mode has ever
     * started.
     */
    private fun finishContextualToolbar() {
        contextualToolbarHelper?.finish()
    }

    private fun setEntrySelected(timeline: Timeline, selected: Boolean) {
        if (selected) adapter.selectItem(timeline)
        else adapter.deselectItem(timeline)
        // The toolbar title is the adapter's selected count as plain text, for example "3" after
        // three entries are selected.
        contextualToolbarHelper!!.setTitle(adapter.selectedCount.toString())
    }

    /**
     * The ad view is placed at position 1 among the adapter's items, so it appears after the first
     * row.
     */
    private fun showAd(ad: NativeAd) {
        //only show ad when list has more than three items
        if (adapter.itemsSize > 3) adapter.setMiddleView(ad.toView(activity), 1)
    }

    private fun openNewEntry(info: NewItemInfo) {
        Navigator.newEntry(activity, info)
    }

    /**
     * Each detail menu id opens the picker for its model. Delete clears the adapter selection
     * itself before firing the event, which is why render skips clearing it when
     * justFinishDeleting is set.
     */
    override fun onMenuItemClick(id: Int) {
        when (id) {
            R.id.set_progress -> pickDetailItems(ProgressModel)
            R.id.set_person -> pickDetailItems(PersonModel)
            R.id.set_tag -> pickDetailItems(TagModel)
            R.id.set_category -> pickDetailItems(CategoryModel)
            R.id.set_activity -> pickDetailItems(ActivityModel)
            R.id.delete -> {
                Dialog.confirmDelete(activity) {
                    adapter.deselectAll()
                    fireEvent(ActivatedEntriesDeleteEvent())
                }
            }
            R.id.export_to_pdf -> exportSelectedEntriesToPdf()
        }
    }

    /**
     * Only the first picked item is used. An empty result fires nothing.
     */
    private fun pickDetailItems(model: EntityModel<out DetailItem>) {
        ItemsPickerViewController.startForSingleItem(activity as FragmentActivity, model).subscribe { list ->
            list.firstOrNull()?.let { fireEvent(ActivatedEntriesAddItemEvent(it)) }
        }
    }

    /**
     * The selected entries are cast to a list of Entry, and the handle returned by the export
     * controller is registered with the activity.
     */
    private fun exportSelectedEntriesToPdf() {
        activity.addToAutoThrowWhenDestroyed(ExportPDFViewController.start(viewState.selectedEntries as List<Entry>, activity))
    }

    /**
     * The navigation button of the contextual toolbar leaves multiple choice mode by firing
     * MultipleChoiceModeStopEvent.
     */
    override fun onNavigationButtonClick() {
        fireEvent(MultipleChoiceModeStopEvent())
    }
}
