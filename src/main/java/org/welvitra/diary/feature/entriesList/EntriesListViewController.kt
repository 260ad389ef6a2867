/*
 * Drives a diary entries list on a RecyclerView: view actions become events passed to the base
 * controller through fireEvent, and each state pushed back into render updates the list,
 * selection, ads and dialogs. bindView takes the widgets from an EntriesListViewsProvider,
 * setupViews attaches the adapter and routes its item actions, and unbindView saves the scroll
 * position that a later render restores. A long click or a state flag opens an action dialog for
 * one entry, while picking mode shows a contextual toolbar whose menu applies delete or
 * item-picker actions to the selected entries. New-entry requests from the state are re-emitted
 * through the onNewEntry stream.
 */
package org.welvitra.diary.feature.entriesList

import android.support.v4.app.FragmentManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.ads.NativeAd

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

import java.io.File

import org.welvitra.diary.R
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.adapter.ViewHolderProvider
import org.welvitra.diary.android.crashReporter.CrashReporter
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.base.architecture.BaseViewController
import org.welvitra.diary.base.architecture.Environment
import org.welvitra.diary.base.architecture.ViewsProvider
import org.welvitra.diary.business.NewEntryInfo
import org.welvitra.diary.data.AdNotFoundException
import org.welvitra.diary.data.DriveItemNotFoundException
import org.welvitra.diary.data.GoogleClientConnectionException
import org.welvitra.diary.data.ItemId
import org.welvitra.diary.data.LoadPhotoException
import org.welvitra.diary.data.PhotoFileNotFoundException
import org.welvitra.diary.data.UnsupportedErrorException
import org.welvitra.diary.entity.EntryType
import org.welvitra.diary.entity.Swatch
import org.welvitra.diary.entity.TodoSectionEntity
import org.welvitra.diary.feature.adapter.entries.EntriesAdapter
import org.welvitra.diary.feature.adapter.entries.EntriesAdapterItemProvider
import org.welvitra.diary.models.Activity
import org.welvitra.diary.models.Category
import org.welvitra.diary.models.Entry
import org.welvitra.diary.models.Person
import org.welvitra.diary.models.Progress
import org.welvitra.diary.models.Tag
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.screen.colorPicker.ColorPickerViewController
import org.welvitra.diary.ui.ContextualToolbarHelper
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.ui.component.ItemPickerHelper
import org.welvitra.diary.utils.extensionFunction.getUsablePhotoFile
import org.welvitra.diary.utils.extensionFunction.isRealmValid
import org.welvitra.diary.utils.extensionFunction.toast

import timber.log.Timber

/**
 * itemsProvider holds the list data, headers, ad and selection, and both the adapter and this
 * controller change it directly.
 */
class EntriesListViewController(private val itemsProvider: EntriesAdapterItemProvider,
                                viewHolderProvider: ViewHolderProvider<Entry>,
                                coordinator: EntriesListCoordinator,
                                viewState: EntriesListViewState)
    : BaseViewController<EntriesListViewState, EntriesListCoordinator, EntriesListEvent>(coordinator, viewState),
        ContextualToolbarHelper.Callback {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: EntriesAdapter
    /**
     * Stays null until startContextualToolbar runs for the first time.
     */
    private var contextualToolbarHelper: ContextualToolbarHelper? = null
    private lateinit var toolbar: Toolbar
    private lateinit var itemPickerHelper: ItemPickerHelper
    /**
     * Feeds onNewEntry and is filled only from render when the state asks for a new entry.
     */
    private val newEntrySubject = PublishSubject.create<NewEntryInfo>()

    /**
     * Headers occupy the first adapter positions, so adding or removing them shifts every entry's
     * adapter position by headersSize.
     */
    fun addHeader(header: View) {
        itemsProvider.addHeader(header)
    }

    fun removeHeader(header: View) {
        itemsProvider.removeHeader(header)
    }

    fun removeAllHeaders() {
        itemsProvider.removeAllHeader()
    }

    private lateinit var activity: BaseActivity<*, *, *, *, *>
    private lateinit var fragmentManager: FragmentManager

    /**
     * The adapter is created once, over the same itemsProvider that render and the header methods
     * change.
     */
    init {
        this.adapter = EntriesAdapter(itemsProvider, viewHolderProvider)
    }

    override fun bindView(viewsProvider: ViewsProvider) {
        Timber.e("bindView")
        // The cast requires an EntriesListViewsProvider and throws ClassCastException for any
        // other ViewsProvider; the lateinit fields set here must be assigned before setupViews,
        // render or the dialogs read them.
        this.recyclerView = (viewsProvider as EntriesListViewsProvider).recyclerView
        this.toolbar = viewsProvider.toolbar
        this.activity = viewsProvider.activity
        this.fragmentManager = viewsProvider.fragmentManager
        itemPickerHelper = ItemPickerHelper(viewsProvider.activity)
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        Timber.e("setupViews")
        // Only attaches the adapter when none is set, so a RecyclerView that still holds an
        // adapter keeps it on rebind.
        if (recyclerView.adapter == null) recyclerView.adapter = adapter
        addToAutoDispose(
            adapter.onItemAction()
                    .subscribe {
                when (it) {
                    is ItemAction.Click -> {
                        val entry = it.item!!
                        // type 100 entries are todo sections: clicking opens their todo
                        if (entry.type == 100) {
                            if (!viewState.isOnPickingEntriesMode()) {
                                Navigator.openTodo(activity, TodoSectionEntity(entry).todo.id)
                            }
                        } else {
                            fireEvent(EntryClickEvent(entry))
                        }
                    }
                    is ItemAction.LongClick -> {
                        if (!viewState.isOnPickingEntriesMode()) {
                            showEntryActions(it.item!!)
                        }
                    }

                    is ItemAction.RequestPhotoToDisplay -> {
                        // The position is made relative to the entries: with one header, adapter
                        // position 3 becomes entry index 2.
                        fireEvent(RequestPhotoFileEvent(it.item!!, it.adapterPosition - itemsProvider.headersSize))
                    }

                    is ItemAction.RequestSwatchesForPhoto -> {
                        fireEvent(RequestSwatchesForPhotoEvent(it.photoId))
                    }
                    else -> {
                        // Any other ItemAction kind coming from the adapter is treated as an
                        // error.
                        throw IllegalArgumentException("not interested in this event ${it.javaClass.simpleName}")
                    }
                }
            }
        )
    }

    /**
     * Item picker add requests become ActivatedEntriesAddItemEvent objects.
     */
    override fun mapViewEventsToObservables(): ArrayList<Observable<out EntriesListEvent>> {
        return arrayListOf(
                itemPickerHelper.onAddRequest().map(ActivatedEntriesAddItemMapper)
        )
    }

    private object ActivatedEntriesAddItemMapper : Function<EntriesContainer, ActivatedEntriesAddItemEvent>{
        override fun apply(it: EntriesContainer): ActivatedEntriesAddItemEvent {
            return ActivatedEntriesAddItemEvent(it)
        }

    }

    override fun unbindView() {
        Timber.e("unbindView")

        // Headers are dropped on unbind, so callers must add them again through addHeader after
        // the next bind.
        itemsProvider.removeAllHeader()
        // The first fully visible row is saved here, and a render with renderContent set scrolls
        // back to it, or to 0 when no state is stored.
        viewState.storeViewsInstantState(
                EntriesListViewsInstantState(
                        scrollPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                )
        )
        super.unbindView()
    }

    override fun handleBackPress(): Boolean {
        // Consumes the back press only in picking mode, where it fires BackEvent to leave that
        // mode; in any other mode it returns false so the press is not handled here.
        return if (viewState.mode == Mode.PICKING_ENTRIES){
            fireEvent(BackEvent())
            true
        } else false
    }

    /**
     * Each flag is checked on its own, so one state can trigger several updates in this order; for
     * example, a switch to view mode clears the selection before the contextual toolbar is
     * finished.
     */
    override fun render(state: EntriesListViewState) {
        if (state.showEntries) {
            setEntries(state.entries)
        }

        // Unlike showEntries, this also restores the saved scroll position after loading the data.
        if (state.renderContent) {
            setEntries(state.entries)
            scrollToPosition((state.viewsState as EntriesListViewsInstantState?)?.scrollPosition ?: 0)
        }
        if (state.showAd) {
            setAd(state.fbAd!!)
        }
        if (state.deactivateAllEntries) {
            itemsProvider.deselectAll()
        }
        if (state.createNewEntry) {
            newEntryEvent(state.newEntryInfo!!)
        }
        if (state.isSwitchToViewMode()) {
            // The selection is kept when the switch follows a finished delete, and cleared
            // otherwise.
            if (!state.justFinishDeleting) {
                itemsProvider.deselectAll()
            }
            stopPickingEntriesMode()
        }
        if (state.isSwitchToPickingEntries()) {
            startContextualToolbar()
        }
        state.entriesUpdated?.let {
            // With two or fewer items in the provider, the full viewState.entries list replaces
            // the data; otherwise only the reported update is applied.
            if (itemsProvider.size <= 2) {
                itemsProvider.setData(viewState.entries!!)
            } else {
                itemsProvider.dataUpdated(state.entriesUpdated!!)
            }
        }

        // setEntrySelected force-unwraps contextualToolbarHelper, so these flags must only be set
        // after picking mode has started the toolbar.
        if (state.activateEntry) {
            setEntrySelected(state.entryForActivateOrDeactivate!!, true)
        }
        if (state.deactivateEntry) {
            setEntrySelected(state.entryForActivateOrDeactivate!!, false)
        }
        if (state.openEntry) {
            openEntries(state.openEntry_id!!)
        }
        if (state.chooseActionOnSingleEntry) {
            showEntryActions(state.chooseActionOnSingleEntry_entry!!)
        }
        // Shows the added item's title followed by "added".
        state.addItemSuccessWithTitle?.let {
            toast(activity, "$it added")
        }
    }

    override fun handleError(error: Throwable) {
        // Branches are tried from the top, so an IllegalArgumentException is rethrown before the
        // wider RuntimeException branch can log it, and any type matched by no branch is wrapped
        // in UnsupportedErrorException and thrown.
        when (error) {
            is AdNotFoundException -> Timber.e("add not found")
            is IllegalArgumentException -> throw error
            is RuntimeException -> {
                CrashReporter.log("handleError runtimeException: $error")
                CrashReporter.logException(error)
            }

            is GoogleClientConnectionException -> {
                toast(activity, R.string.cant_connect_to_google_drive)
            }

            is LoadPhotoException -> {
                // ignored
            }

            is PhotoFileNotFoundException -> {
                // ignored
            }

            is DriveItemNotFoundException -> {
                // ignored
            }
            else -> throw UnsupportedErrorException(error)
        }
    }

    private fun setEntries(entries: List<Entry>?) {
        // A null list leaves the current data unchanged.
        entries?.let {
            try {
                itemsProvider.setData(entries)
            } catch (e: Exception) {
                // log instead of crashing the app
                CrashReporter.logException(e)
            }
        }
    }
    private fun scrollToPosition(position: Int) {
        recyclerView.scrollToPosition(position)
    }

    private fun openEntries(entriesId: String) {
        Navigator.openEntries(activity, viewState.querySpec, entriesId)
    }

    private fun showEntryActions(entry: Entry) {
        val type = EntryType.fromEntry(entry)
        if (type == EntryType.Normal || type == EntryType.ToWriteTodoSection) {
            val actions = mutableListOf(
                    DialogAction(textId = R.string.continue_from_this) { fireEvent(EntryContinueFromThisEvent(entry.id)) },
                    DialogAction(textId = R.string.set_detail) { showSetDetailDialog(entry.id) },
                    DialogAction(textId = R.string.customize_color) {
                        if (PreferenceImpl.isPremium) {
                            val photoFile: File? = entry.getUsablePhotoFile()
                            // Stays null when the entry has no swatches or they don't parse, and
                            // the same holds for photoFile when no usable photo exists.
                            val defaultColor = entry.swatches?.let {
                                Swatch.parse(it)?.color
                            }
                            // Nothing is shown if newInstant returns null, and each color picked
                            // fires a CustomizeColorEvent for this entry.
                            ColorPickerViewController.Companion.newInstant(activity, photoFile, defaultColor)?.also {
                                it.start(activity).subscribe{color ->
                                    fireEvent(CustomizeColorEvent(entry.id, color))
                                }
                            }
                        } else {
                            Dialog.upgradeToPremium(
                                    activity,
                                    Environment.getString(R.string.color_customization_is_premium_info),
                                    DialogAction.cancel())
                        }

                    },
                    DialogAction(textId = R.string.delete) {
                        Dialog.confirmDelete(context = activity, onDelete = {
                        if (entry.isRealmValid()) {
                            fireEvent(EntryDeleteEvent(entry.id))
                        }
                    }) }
            )
            if (viewState.allowPickingMode) {
                // Inserting at index 1 gives the order continue, choose multiple, set detail,
                // customize color, delete.
                actions.add(1, DialogAction(textId = R.string.choose_multiple) { fireEvent(MultipleChoiceModeStartEvent(entry)) } )
            }
            Dialog.actionOnItemDialog(activity, entry.title!!, actions)
        } else if (type == EntryType.CheckToFinishTodoSection) {
            val todoSection = TodoSectionEntity(entry)
            val actions: MutableList<DialogAction> = mutableListOf(
                    DialogAction(R.string.view_todo) { Navigator.openTodo(activity, todoSection.todo.id) }
            )
            if (todoSection.isDone) {
                actions.add(DialogAction(R.string.mark_as_dismissed) {
                    fireEvent(ChangeTodoSectionStateToDismissedEvent(todoSection.id))
                })
            } else {
                actions.add(DialogAction(R.string.mark_as_done) {
                    fireEvent(ChangeTodoSectionStateToDoneEvent(todoSection.id))
                })
            }
            actions.add(DialogAction(R.string.delete) {
                Dialog.confirmDelete(activity) { fireEvent(EntryDeleteEvent(entry.id)) }
            })
            Dialog.actionOnItemDialog(activity, todoSection.todoTitle, actions)
        }

    }

    private fun showSetDetailDialog(entryId: String) {
        // Dialog positions map by index to detail types, so the order of R.array.set_entry_detail
        // must match the branches below; for example, position 2 opens the Tag picker, and any
        // position past 4 throws.
        MaterialDialog.Builder(activity)
                .title(R.string.set_detail)
                .items(R.array.set_entry_detail)
                .itemsCallback { dialog, itemView, position, text ->
                    val type = when (position) {
                        0 -> Progress::class.java
                        1 -> Activity::class.java
                        2 -> Tag::class.java
                        3 -> Category::class.java
                        4 -> Person::class.java
                        else -> throw IllegalArgumentException("showChooseDetailTypeToSetDialog for position: $position ")
                    }
                    itemPickerHelper.startForSingleItemWithType(type).subscribe {
                        // The picked item is added to this one entry only, sent as a one-element
                        // id list.
                        fireEvent(AddItemToEntriesEvent(listOf(ItemId(entryId)), it))
                    }
                }
                .show()

    }

    private fun startContextualToolbar() {
        // A new helper is built on each start, with this controller as callback, so its navigation
        // button and menu clicks come back to onNavigationButtonClick and onMenuItemClick.
        contextualToolbarHelper = ContextualToolbarHelper(
                menuId = R.menu.menu_contextual_action_bar_entries,
                navButtonDrawableId = R.drawable.back_black,
                toolbar = toolbar,
                callback = this
        )
        contextualToolbarHelper!!.start()
    }

    private fun stopPickingEntriesMode() {
        Timber.e("stopPickingEntriesMode")
        // Does nothing if picking mode never started a toolbar.
        contextualToolbarHelper?.let {
            Timber.e("stopPickingEntriesMode fdfd")
            it.finish()
        }
    }

    private fun setEntrySelected(entry: Entry, selected: Boolean) {
        if (selected) {
            itemsProvider.selectItem(entry)
        } else {
            itemsProvider.deselectItem(entry)
        }
        // The toolbar title is the number of selected entries, so selecting a third entry sets it
        // to "3".
        contextualToolbarHelper!!.setTitle("${itemsProvider.selectedCount}")
    }

    override fun onNavigationButtonClick() {
        // Leaving picking mode is done through an event, and render then finishes the toolbar when
        // the state switches to view mode.
        fireEvent(MultipleChoiceModeStopEvent())
    }

    private fun setAd(ad: NativeAd) {
        itemsProvider.setAd(ad)
    }
    override fun onMenuItemClick(id: Int) {
        when (id) {
            R.id.item_delete -> {
                // On confirm, the adapter selection is cleared before the delete event is fired;
                // cancelling does nothing.
                showConfirmDeleteDialog(onConfirm = {
                    itemsProvider.deselectAll()
                    fireEvent(ActivatedEntriesDeleteEvent())
                },
                        onCancel = {})
            }
            // Each set_ item opens the item picker for one type, and each picked item fires an
            // ActivatedEntriesAddItemEvent; menu ids not listed here are ignored.
            R.id.set_progress -> {
                itemPickerHelper.startForSingleItemWithType(Progress::class.java).subscribe {
                    fireEvent(ActivatedEntriesAddItemEvent(it))
                }
            }
            R.id.set_activity -> {
                itemPickerHelper.startForSingleItemWithType(Activity::class.java).subscribe {
                    fireEvent(ActivatedEntriesAddItemEvent(it))
                }
            }
            R.id.set_category -> {
                itemPickerHelper.startForSingleItemWithType(Category::class.java).subscribe {
                    fireEvent(ActivatedEntriesAddItemEvent(it))
                }
            }
            R.id.set_person -> {
                itemPickerHelper.startForSingleItemWithType(Person::class.java).subscribe {
                    fireEvent(ActivatedEntriesAddItemEvent(it))
                }
            }
            R.id.set_tag -> {
                itemPickerHelper.startForSingleItemWithType(Tag::class.java).subscribe {
                    fireEvent(ActivatedEntriesAddItemEvent(it))
                }
            }
        }
    }

    private fun showConfirmDeleteDialog(onConfirm: () -> Unit, onCancel: () -> Unit) {
        Dialog.confirmDelete(
                context = activity,
                onDelete = onConfirm,
                onCancel = onCancel
        )

    }

    /**
     * Called from render when createNewEntry is set, and also usable directly by callers.
     */
    fun newEntryEvent(newEntryInfo: NewEntryInfo) {
        newEntrySubject.onNext(newEntryInfo)
    }

    /**
     * Backed by a PublishSubject, so a subscriber gets only the requests emitted after it
     * subscribes.
     */
    val onNewEntry: Observable<NewEntryInfo>
        get() = newEntrySubject

}
