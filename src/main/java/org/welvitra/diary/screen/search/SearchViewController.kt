/*
 * A search screen that sends each edit of the search field to the coordinator as a
 * SearchKeyUpdateEvent. In render it applies the returned SearchViewState to a RecyclerView that
 * lists entries, notes, feels and other detail items below a header, and the header holds an
 * optional "item of" filter chip. Taps, long presses and menu choices on rows are routed by item
 * type: some go to Navigator, some open dialogs, and others go back to the coordinator through
 * fireEvent. bindView assigns the chip views that setupViews and render use, so it has to run
 * first. The filter item put into the Intent by start is read back in getInjector and passed to
 * SearchModule.
 */
package org.welvitra.diary.screen.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges

import io.reactivex.Observable

import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.business.operation.GetPhotosCount
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.appcore.component.UnsupportedErrorException
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.core.entity.HasPhoto
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.Photo
import org.welvitra.diary.appcore.entity.feel.Feel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.appcore.extensionFunction.model
import org.welvitra.diary.appcore.extensionFunction.thumbnailTitle
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.appcore.presentation.screen.search.AddCommentEvent
import org.welvitra.diary.appcore.presentation.screen.search.AddItemToNoteEvent
import org.welvitra.diary.appcore.presentation.screen.search.ClearItemOfEvent
import org.welvitra.diary.appcore.presentation.screen.search.DeleteEvent
import org.welvitra.diary.appcore.presentation.screen.search.DeleteFeelEvent
import org.welvitra.diary.appcore.presentation.screen.search.DeleteItemEvent
import org.welvitra.diary.appcore.presentation.screen.search.EntryDeleteEvent
import org.welvitra.diary.appcore.presentation.screen.search.LoadMoreRequestEvent
import org.welvitra.diary.appcore.presentation.screen.search.RequestPhotoDownloadEvent
import org.welvitra.diary.appcore.presentation.screen.search.SearchCoordinator
import org.welvitra.diary.appcore.presentation.screen.search.SearchEvent
import org.welvitra.diary.appcore.presentation.screen.search.SearchKeyUpdateEvent
import org.welvitra.diary.appcore.presentation.screen.search.SearchViewState
import org.welvitra.diary.appcore.presentation.screen.search.SetColorEvent
import org.welvitra.diary.appcore.presentation.screen.search.SetItemOfEvent
import org.welvitra.diary.appcore.presentation.screen.search.SetItemStateEvent
import org.welvitra.diary.appcore.presentation.screen.search.SetMoodEvent
import org.welvitra.diary.appcore.presentation.screen.search.SetNoteColorEvent
import org.welvitra.diary.appcore.presentation.screen.search.SetReminderEvent
import org.welvitra.diary.appcore.presentation.screen.search.ToggleArchiveEvent
import org.welvitra.diary.appcore.presentation.screen.search.ToggleHideFromMainEvent
import org.welvitra.diary.appcore.presentation.screen.search.TogglePinnedEvent
import org.welvitra.diary.business.NewItemInfoParcelable
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.feature.adapter.entries.EntryCardViewHolder
import org.welvitra.diary.feature.adapter.entryItemDetail.SearchResultEntryItemDetailViewHolder
import org.welvitra.diary.feature.adapter.entryItemDetail.SearchResultFeelViewHolder
import org.welvitra.diary.feature.adapter.timeline.EntryNotTitleViewHolder
import org.welvitra.diary.feature.notesList.ActionOnNoteHandler
import org.welvitra.diary.feature.notesList.NoteViewHolder
import org.welvitra.diary.models.dataModel.ItemParcelable
import org.welvitra.diary.models.dataModel.toParcelable
import org.welvitra.diary.screen.Navigator
import org.welvitra.diary.screen.colorPicker.ColorPickerViewController
import org.welvitra.diary.ui.MyElasticDragDismissFrameLayout
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.component.DialogAction
import org.welvitra.diary.ui.widget.LinearLayoutManagerWrapper
import org.welvitra.diary.utils.ViewUtils
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.getInjector
import org.welvitra.diary.utils.extensionFunction.getRepositories
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.setupForDragDismiss
import org.welvitra.diary.utils.extensionFunction.showKeyboard
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.visible
import org.welvitra.diary.utils.extensionFunction.hideKeyboard
import org.welvitra.diary.utils.extensionFunction.getIconRes

/**
 * An activity typed by the search state, coordinator, event and injector types, so the base class
 * can pass events in and states out.
 */
class SearchViewController : BaseActivity<SearchViewState, SearchCoordinator, SearchEvent
        , SearchInjector, SearchInjectorHolder>() {
    // These three are lateinit and are set only in bindView from the inflated header. Any use
    // before bindView throws UninitializedPropertyAccessException.
    private lateinit var itemOfChip: View
    private lateinit var itemOfTitle: TextView
    private lateinit var itemOfIcon: ImageView

    override val layoutRes: Int
        get() = R.layout.search_layout
    override val injectorHolderClass: Class<SearchInjectorHolder>
        get() = SearchInjectorHolder::class.java

    override val darkTheme: Int
        get() = R.style.DarkTheme_NoActionBar_DragDismiss_SeamlessStatusBar

    // Resolved lazily on first use, which is the first time provideItemType looks at an Entry with
    // a blank title.
    private val repositories: Repositories by lazyFast { getRepositories() }

    // Picks a row type. An Entry with a non-blank title gives 0. A blank title with GetPhotosCount
    // above zero gives 1, and with no photos it gives 2. A Note gives 3, a Feel gives 4, and
    // anything else gives 5. For example, an Entry titled "  " with two photos is blank, the count
    // 2 is above 0, so the type is ENTRY_EMPTY_TITLE. The photo count runs synchronously each time
    // the adapter asks for a blank-titled entry's type.
    private val adapter = MyAdapter<Entity>(provideItemType = { if (it.itemData is Entry) {
        if ((it.itemData as Entry).title.isNotBlank()) ENTRY_WITH_TITLE
        else if (GetPhotosCount((it.itemData as HasPhoto), repositories).run() > 0) ENTRY_EMPTY_TITLE
        else ENTRY_EMPTY_TITLE_EMPTY_PHOTO
    } else if (it.itemData is Note) NOTE
    else if (it.itemData is Feel) FEEL else ITEM_OF
    }, viewHolderFactory = {viewGroup, viewType ->
        when (viewType) {
            // Only the first layout gets photoStorage from the injector. The two no-title layouts
            // share EntryNotTitleViewHolder and differ only in the layout inflated.
            ENTRY_WITH_TITLE -> EntryCardViewHolder(viewGroup.inflateView(R.layout.item_entry_card_full_constraint), getInjector().photoStorage())
            ENTRY_EMPTY_TITLE -> EntryNotTitleViewHolder(viewGroup.inflateView(R.layout.item_entry_card_no_title))
            ENTRY_EMPTY_TITLE_EMPTY_PHOTO -> EntryNotTitleViewHolder(viewGroup.inflateView(R.layout.item_entry_card_no_title_no_photo))
            NOTE -> NoteViewHolder(viewGroup.inflateView(R.layout.item_note_card))
            FEEL -> SearchResultFeelViewHolder(viewGroup.inflateView(R.layout.item_search_result_feel))
            else -> SearchResultEntryItemDetailViewHolder(viewGroup.inflateView(R.layout.item_search_result_entry_detail_item))
        } as org.welvitra.diary.android.newAdapter.ViewHolder.Normal<Entity>
    })


    // The light or dark status bar follows preference.darkMode. The header is inflated and its
    // chip views captured before the base binding runs, so they exist when the header is added
    // below.
    override fun bindView(viewsProvider: BaseViewsProvider) {
        if (preference.darkMode) ViewUtils.clearLightStatusBar(viewsProvider.parentView as View)
        else ViewUtils.setLightStatusBar(viewsProvider.parentView as View)

        val headerView = viewsProvider.parentView.inflateView(R.layout.top_view_search)
        headerView.run {
            itemOfChip = find(R.id.chip)
            itemOfTitle = find(R.id.title)
            itemOfIcon = find(R.id.icon)
        }


        super.bindView(viewsProvider)

        // Both lookups use requireViewById, so the layout must contain a RecyclerView with this id
        // or the call throws.
        requireViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManagerWrapper(this)
        requireViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // The header with the filter chip is attached after the adapter is set. It is never
        // removed, and render only toggles the chip's visibility.
        adapter.addHeader(headerView)

    }
    override fun setupViews() {
//        drag dismiss
        val dragDismissFrame = requireViewById<MyElasticDragDismissFrameLayout>(R.id.dragDismissFrame)
        // Lets the user dismiss the screen by dragging the frame.
        dragDismissFrame.setupForDragDismiss(this)

        // Clears the filter and empties the field. That text change passes skipInitialValue and so
        // also fires a SearchKeyUpdateEvent with an empty key. The keyboard is then shown again.
        itemOfChip.onClick {
            fireEvent(ClearItemOfEvent)
            requireViewById<EditText>(R.id.searchField).setText("")
            showKeyboardOnSearchField()
        }

        // The clear button has two roles. With a blank or whitespace-only field it hides the
        // keyboard and finishes the screen with plain finish. Otherwise it clears the text, which
        // emits an empty search key, and keeps typing focus.
        requireViewById<ImageView>(R.id.clear).clicks().subscribe {
            if (requireViewById<EditText>(R.id.searchField).text.isBlank()) {
                hideKeyboard()
                finish()
            } else {
                requireViewById<EditText>(R.id.searchField).text.clear()
                showKeyboardOnSearchField()
            }
        }

        // The back button uses closeSearch, which finishes after the transition rather than at
        // once.
        requireViewById<ImageView>(R.id.back).clicks().subscribe {
            closeSearch()
        }

//        start with focus
        requireViewById<EditText>(R.id.searchField).run {
            // The observer is captured here, and onPreDraw checks whether it is still alive before
            // removing the listener. If it is not, the listener is removed from the view's current
            // observer instead.
            val vto = viewTreeObserver
            vto.addOnPreDrawListener(object :ViewTreeObserver.OnPreDrawListener {
                // Runs at the first pre-draw, when the field is laid out and can take focus. It
                // then unregisters itself, so the keyboard is forced open only once. Returning
                // true lets that frame draw.
                override fun onPreDraw(): Boolean {
                    showKeyboardOnSearchField()
                    if (vto.isAlive) vto.removeOnPreDrawListener(this)
                    else viewTreeObserver.removeOnPreDrawListener(this)
                    return true
                }
            })
        }

        // Both subscriptions are handed to addToAutoDispose, which ties their lifetime to the
        // activity.
        addToAutoDispose(
                adapter.onItemAction().subscribe {action ->
                    val item = action.item
                    // The branches are checked in order, so an item that is a DetailItem is
                    // handled here even if it is also an Entry, Note or Feel. For a DetailItem,
                    // ToFilter makes it the "item of" filter and empties the field. Each New*
                    // action opens a creation screen pre-linked to the item through
                    // NewItemInfo.withDetailItem.
                    if (item is DetailItem) {
                        when (action) {
                            is ItemAction.Click -> Navigator.openItem(this, item.toItem())
                            is SearchResultEntryItemDetailViewHolder.ToFilter -> {
                                fireEvent(SetItemOfEvent(action.item))
                                requireViewById<EditText>(R.id.searchField).setText("")
                            }
                            is ItemAction.NewEntry -> Navigator.newEntry(this, NewItemInfo.withDetailItem(item.toItem()))
                            is ItemAction.NewTextNote -> Navigator.newTextNote(this, NewItemInfo.withDetailItem(item.toItem()))
                            is ItemAction.NewListNote -> Navigator.newListNote(this, NewItemInfo.withDetailItem(item.toItem()))
                            is ItemAction.NewTodo -> Navigator.newTodo(this, NewItemInfo.withDetailItem(item.toItem()))
                            is ItemAction.NewToWrite -> Navigator.newToWrite(this, NewItemInfo.withDetailItem(item.toItem()))
                        }
                    } else if (item is Entry) {
                        // Action types not listed in these when blocks are ignored without any
                        // effect.
                        when (action) {
                            is ItemAction.Click -> {
                                hideKeyboard()
                                // Opens the entry list for the current query, positioned on the
                                // tapped entry's id. It reads viewState at click time, so it
                                // reflects the latest rendered state.
                                Navigator.openEntries(this, viewState.queryToOpenEntries, item.id)
                            }
                            is ItemAction.LongClick -> showEntryActionsDialog(item)
                            is ItemAction.RequestPhotoDownload -> fireEvent(RequestPhotoDownloadEvent(item, action.photo))
                        }
                    } else if (item is Note) {
                        // ActionOnNoteHandler turns the raw adapter action into a note action,
                        // which may involve its own UI. Each result maps to exactly one
                        // coordinator event, and any other action falls to the empty else.
                        ActionOnNoteHandler.handleAction(action, item, this)
                                .subscribe { noteAction ->
                                    when (noteAction) {
                                        ActionOnNoteHandler.Action.TogglePin -> fireEvent(TogglePinnedEvent(item))
                                        ActionOnNoteHandler.Action.ToggleArchive -> fireEvent(ToggleArchiveEvent(item))
                                        is ActionOnNoteHandler.Action.SetColor -> fireEvent(SetNoteColorEvent(item, noteAction.color))
                                        ActionOnNoteHandler.Action.ToggleHiddenFromMain -> fireEvent(ToggleHideFromMainEvent(item))
                                        ActionOnNoteHandler.Action.Delete -> fireEvent(DeleteEvent(item))
                                        is ActionOnNoteHandler.Action.SetItemState -> fireEvent(SetItemStateEvent(noteAction.item, noteAction.state))
                                        is ActionOnNoteHandler.Action.DeleteItem -> fireEvent(DeleteItemEvent(noteAction.item))
                                        is ActionOnNoteHandler.Action.Comment -> fireEvent(AddCommentEvent(noteAction.text, item))
                                        is ActionOnNoteHandler.Action.AddNoteItem -> fireEvent(AddItemToNoteEvent(noteAction.title, item))
                                        is ActionOnNoteHandler.Action.SetMood -> fireEvent(SetMoodEvent(noteAction.moodAndFeels, item))
                                        is ActionOnNoteHandler.Action.SetReminderForNoteOrNoteItem -> fireEvent(SetReminderEvent(noteAction.time, item))
                                        is ActionOnNoteHandler.Action.RequestPhotoDownload -> fireEvent(RequestPhotoDownloadEvent(item, noteAction.photo))
                                        else -> {}
                                    }
                                }
                    } else if (item is Feel) {
                        // A feel is deleted only after two dialogs, the action list and then the
                        // delete confirmation.
                        when (action) {
                            is ItemAction.Click -> Navigator.openItem(this, action.item.toItem())
                            is ItemAction.LongClick -> {
                                Dialog.actionOnItemDialog(this, null, listOf(DialogAction.delete {
                                    Dialog.confirmDelete(this, {
                                        fireEvent(DeleteFeelEvent(action.item as Feel))
                                    })
                                }))
                            }
                        }
                    }
                },
                adapter.onItemsEndedDistinct().subscribe {
                    // Fires when the list reaches its end; "Distinct" in the name suggests
                    // repeated identical values are not passed on. The emitted value is widened to
                    // Long for LoadMoreRequestEvent.
                    fireEvent(LoadMoreRequestEvent(it.toLong()))
                }
        )
    }

    // skipInitialValue stops the field's starting text from firing a search when the screen opens.
    // Every later change, including the setText("") and clear() calls above, becomes a
    // SearchKeyUpdateEvent carrying the full current text.
    override fun mapViewEventsToObservables(): ArrayList<Observable<out SearchEvent>> {
        return arrayListOf(requireViewById<EditText>(R.id.searchField).textChanges()
                .skipInitialValue()
                .map{SearchKeyUpdateEvent(it.toString())})
    }



    // Each flag is checked on its own, so one state can trigger several of these steps together.
    override fun render(state: SearchViewState) {
        if (state.temporaryStopSearch) {
            hideKeyboard()
        }
        // While entries are being picked, the search action bar is hidden and the keyboard closed.
        // The bar is shown again only when a state sets stopPickingEntries.
        if (state.startPickingEntries) {
            requireViewById<LinearLayout>(R.id.searchActionBar).gone()
            hideKeyboard()
        }
        if (state.stopPickingEntries) {
            requireViewById<LinearLayout>(R.id.searchActionBar).visible()
        }
        if (state.renderContent) {
            // The adapter gets the new list together with state.diff, so it can apply the diff
            // rather than a full refresh.
            adapter.updateData(state.result.toAdapterItems(), state.diff)
        }
        if (state.itemOfUpdated) {
            // The chip is visible only when a filter item exists. With a null item the title and
            // icon keep their old values, but the chip stays hidden.
            itemOfChip.visible(state.itemOf != null)
            state.itemOf?.let { item ->
                itemOfTitle.text = item.title
                itemOfIcon.setImageDrawable(getDrawable(item.model().getIconRes()))
            }
        }

    }

    // Builds the long-press menu for an entry: continue from it, set a color, set a reminder, or
    // delete after confirmation. Each choice ends in a Navigator call or a fireEvent.
    private fun showEntryActionsDialog(entry: Entry) {
        Dialog.actionOnItemDialog(this, entry.title, arrayListOf(
                DialogAction(R.string.continue_from_this) {
                    Navigator.newEntry(this, NewItemInfoParcelable.fromEntry(entry).toNewEntryInfo())
                },
                DialogAction(R.string.set_color) {
                    // The picker preview is the thumbnail file of the entry's first photo, loaded
                    // with a blocking repository read on this thread. It is null when the entry
                    // has no photos or the lookup returns null. The current swatch color, if any,
                    // is the starting color. If newInstant returns null, nothing starts and no
                    // event fires.
                    ColorPickerViewController.newInstant(
                            this,
                            entry.photos.firstOrNull()?.let { getRepositories().getItemBlocking(Item(PhotoModel, it)) as Photo? }?.let { Android.getPhotoFile(it.thumbnailTitle()) },
                            entry.swatches?.color?.toAndroidInt()
                    )?.start(this)?.subscribe {
                        // The picked color is sent with the entry's id, not the entry object.
                        fireEvent(SetColorEvent(entry.id, it))
                    }
                },
                DialogAction.setReminder {
                    Dialog.setReminder(this, {
                        fireEvent(SetReminderEvent(it, entry))
                    })
                },
                DialogAction(R.string.delete) {
                    Dialog.confirmDelete(this) {
                        fireEvent(EntryDeleteEvent(entry))
                    }
                }
        ))
    }

    // Any error reaching this handler is rethrown wrapped in UnsupportedErrorException instead of
    // being shown to the user.
    override fun handleError(error: Throwable) {
        throw UnsupportedErrorException(error)
    }

    // Builds the Dagger component. The "itemOf" extra written by start is converted back to an
    // Item and becomes the screen's initial filter, or null if the extra is absent or null.
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): SearchInjector {
        return DaggerSearchInjector.builder()
                .userScopeInjector(userScopeInjector)
                .searchModule(SearchModule(userScopeInjector, bundle.getParcelable<ItemParcelable?>("itemOf")?.toItem()))
                .build()
    }

    override fun inject(injector: SearchInjector) {
        injector.inject(this)
    }

    // Hides the keyboard first, then finishes after the activity transition has run.
    private fun closeSearch() {
        hideKeyboard()
        finishAfterTransition()
    }

    // Both the initial focus and the two clear paths use this to reopen the keyboard on the search
    // field.
    private fun showKeyboardOnSearchField() {
        requireViewById<EditText>(R.id.searchField).showKeyboard()
    }
    companion object {

        /**
         * These are adapter view types returned by provideItemType and switched on by
         * viewHolderFactory. They must stay distinct, and any value not matched in the factory
         * falls to the detail-item holder.
         */
        private const val ENTRY_WITH_TITLE = 0
        private const val ENTRY_EMPTY_TITLE = 1
        private const val ENTRY_EMPTY_TITLE_EMPTY_PHOTO = 2
        private const val NOTE = 3
        private const val FEEL = 4
        private const val ITEM_OF = 5

        /**
         * Only builds the Intent; the caller has to start it. A null defaultItemOf stores a null
         * "itemOf" extra, so getInjector finds no filter and the search starts unfiltered.
         */
        fun start(context: Context, defaultItemOf: Item<out DetailItem>?): Intent {
            return Intent(context, SearchViewController::class.java).apply {
                putExtra("itemOf", defaultItemOf?.toParcelable())
            }
        }
    }
}
