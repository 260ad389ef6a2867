/*
 * A dialog for picking items, with a search field, a vertical list of suggestions and a horizontal
 * strip of items already chosen. User input becomes Events: text edits are mapped to
 * UpdateSearchKeyEvent, and clicks and buttons call fireEvent. The coordinator answers with an
 * ItemPickerViewState, and render applies only the parts whose flags are set. Chosen and removed
 * items leave the dialog through the onAddItem and onRemoveItem streams, which complete when the
 * dialog is dismissed. The arguments that getDaggerComponent reads are written by newInstance, so
 * the dialog should be created there.
 */
package org.welvitra.diary.screen.itemPicker

import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.welvitra.diary.R
import org.welvitra.diary.android.AbstractContext
import org.welvitra.diary.android.ActivityRequest
import org.welvitra.diary.android.ActivityResult
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.adapter.SimpleAdapter
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider
import org.welvitra.diary.android.adapter.SingleViewHolderProvider
import org.welvitra.diary.android.viewController.BaseDialogFragment
import org.welvitra.diary.base.architecture.Event
import org.welvitra.diary.dagger2.user.UserComponent
import org.welvitra.diary.data.ItemId
import org.welvitra.diary.data.sync.DataModel
import org.welvitra.diary.screen.base.EntriesContainer
import org.welvitra.diary.ui.GridSpacingItemDecoration
import org.welvitra.diary.utils.extensionFunction.dpToPixel
import org.welvitra.diary.utils.extensionFunction.gone
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.setKeyboardAlwaysShow
import org.welvitra.diary.utils.extensionFunction.toast
import org.welvitra.diary.utils.extensionFunction.visible
import timber.log.Timber

class ItemPickerViewController: BaseDialogFragment<ItemPickerCoordinator,
        ItemPickerViewState, Event, ItemPickerComponent,
        ItemPickerComponentHolder>() {
    override val layoutRes: Int = R.layout.add_item_no_contrain_layout
    override val componentHolderClass: Class<ItemPickerComponentHolder> = ItemPickerComponentHolder::class.java

    @BindView(R.id.horizontal_recycler_view) lateinit var currentItemsRecyclerView: RecyclerView
    @BindView(R.id.edtSearch) lateinit var searchEditText: EditText
    @BindView(R.id.save) lateinit var doneButton: ImageButton
    @BindView(R.id.suggestTagsLayout) lateinit var suggestItemsRecyclerView: RecyclerView
    @BindView(R.id.progressBar2) lateinit var progressBar: ProgressBar
    @BindView(R.id.create_and_add) lateinit var createAndAddButton: TextView
    /**
     * Both lists start empty and are filled only by render, through setData and dataUpdated.
     */
    private val currentItemsProvider = SimpleAdapterItemsProvider<EntriesContainer>(listOf())
    private val suggestItemsProvider = SimpleAdapterItemsProvider<EntriesContainer>(listOf())
    /**
     * Each adapter builds all of its rows with one view holder factory. Clicks from both adapters
     * are merged in setupViews.
     */
    private val currentItemsAdapter = SimpleAdapter(currentItemsProvider, SingleViewHolderProvider(CurrentItemViewHolderProvider))
    private val suggestItemsAdapter = SimpleAdapter(suggestItemsProvider, SingleViewHolderProvider(SuggestItemViewHolderProvider))
    override val fullScreen = false

    /**
     * PublishSubject emits only to observers subscribed at the moment, so items sent before a
     * caller subscribes to onAddItem or onRemoveItem are lost.
     */
    private val addItemSubject: PublishSubject<EntriesContainer> = PublishSubject.create()
    private val removeItemSubject: PublishSubject<EntriesContainer> = PublishSubject.create()
    fun onAddItem(): Observable<EntriesContainer> = addItemSubject
    fun onRemoveItem(): Observable<EntriesContainer> = removeItemSubject

    /**
     * Passes the id back into the event stream so the coordinator can update the view state after
     * an add or a removal.
     */
    fun addItemSuccess(itemId: String) {
        fireEvent(AddItemSuccessEvent(itemId))
    }
    fun removeItemSuccess(itemId: String) {
        fireEvent(RemoveItemSuccessEvent(itemId))
    }

    override fun setupViews() {
        //adapter
        suggestItemsRecyclerView.apply {
            adapter = suggestItemsAdapter
            layoutManager = LinearLayoutManager(activity)
            addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))

        }
        currentItemsRecyclerView.apply {
            adapter = currentItemsAdapter
            addItemDecoration(GridSpacingItemDecoration(dpToPixel(activityHost, 8).toInt()))
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        }
        createAndAddButton.onClick {
            // A blank key, including an empty one, shows an error toast instead of creating an
            // item.
            if (!viewState.searchKey.isBlank()) {
                fireEvent(CreateAndAddItemEvent(viewState.searchKey.toString()))
            } else toast(R.string.error)
        }
        // The add button opens the new-item screen with the current search key. Its result comes
        // back through handleActivityResult.
        addToAutoDispose(
                Observable.merge(currentItemsAdapter.onItemAction(), suggestItemsAdapter.onItemAction())
                        .subscribe {
                            // Clicks toggle an item. A current item is sent straight to
                            // removeItemSubject without going through the coordinator. Any other
                            // item becomes an AddItemEvent, and it is emitted only when render
                            // later sees fireAdditem.
                            if (it is ItemAction.Click) {
                                if (viewState.isCurrentItem(it.item!!)) {
                                    removeItemSubject.onNext(it.item!!)
                                } else fireEvent(AddItemEvent(it.item!!))
                            }
                        },
                doneButton.clicks().subscribe {
                    finishView()
                },
                view!!.requireViewById<ImageButton>(R.id.addButton).clicks().subscribe {
                    startNewItemActivity(viewState.itemDataModel)
                }
        )
        // Keeps the soft keyboard up for the search field while the dialog is shown.
        setKeyboardAlwaysShow(this, searchEditText)
    }

    /**
     * Completing the subjects tells subscribers the picker is finished. Any later onNext on these
     * subjects is ignored.
     */
    override fun onDialogDismissed() {
        super.onDialogDismissed()
        addItemSubject.onComplete()
        removeItemSubject.onComplete()
    }

    /**
     * Rows are replaced with setData before dataUpdated is applied to them. When several flags are
     * set in one state, each is handled in the order written here.
     */
    override fun render(viewState: ItemPickerViewState) {
        if (viewState.renderContent) {
            searchEditText.requestFocus()
        }
        if (viewState.renderSuggestItems) {
            suggestItemsProvider.setData(viewState.suggestItems)
        }
        if (viewState.renderCurrentItems) {
            currentItemsProvider.setData(viewState.currentItems)
        }
        viewState.currentItemsUpdated?.let {
            currentItemsProvider.dataUpdated(it)
        }
        viewState.suggestItemsUpdated?.let {
            suggestItemsProvider.dataUpdated(it)
        }

        // When this flag is set, itemToAdd must not be null. In single mode the dialog closes
        // right after the first add.
        if (viewState.fireAdditem) {
            addItemSubject.onNext(viewState.itemToAdd!!)
            if (viewState.singleMode) finishView()
        }
        // For example, with the key "apple" the label reads as the create_and_add string followed
        // by " apple".
        if (viewState.suggestCreateAndAddItem) {
            showCreateAndAddLabel(viewState.searchKey.toString())
        }
        if (viewState.stopSuggestCreateAndAddItem) {
            createAndAddButton.gone()
        }
        if (viewState.clearSearchField) {
            searchEditText.setText("")
        }
        // Opens the same new-item screen as the add button, with the current search key.
        if (viewState.createAndAddItemSlowWay) {
            startNewItemActivity(viewState.itemDataModel)
        }
    }


    /**
     * Errors are rethrown rather than shown to the user.
     */
    override fun handleError(error: Throwable) {
        throw error
    }

    override fun handleActivityResult(result: ActivityResult) {
        Timber.e("handleActivityResult ${result.isSuccess()} ${result.javaClass.simpleName}")
        // Only a successful NewItem result is used, and its itemId must then be non-null. Clearing
        // the field triggers textChanges, which sends an UpdateSearchKeyEvent with empty text.
        if (result is ActivityResult.NewItem && result.isSuccess()) {
            fireEvent(AddItemFromIdEvent(result.itemId!!.id))
            searchEditText.setText("")
        }
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out Event>> {
        // skipInitialValue keeps the text present at subscription from being sent as a search
        // update. Only later edits emit.
        val updateSearchKeyObservable = searchEditText.textChanges()
                .skipInitialValue()
                .map { UpdateSearchKeyEvent(it) }
        return arrayListOf(
                updateSearchKeyObservable
        )
    }

    /**
     * The bundle must hold both CURRENT_ITEMS and FIREBASE_LOCATION, or the `!!` throws. The list
     * stored under CURRENT_ITEMS is passed to the module as suggestItems.
     */
    override fun getDaggerComponent(userComponent: UserComponent, bundle: Bundle): ItemPickerComponent {
        return DaggerItemPickerComponent.builder()
                .userComponent(userComponent)
                .itemPickerModule(
                        ItemPickerModule(
                                view = this,
                                suggestItems = bundle.getStringArrayList(CURRENT_ITEMS)!!.map { ItemId(it) },
                                itemDataModel = DataModel.fromFirebaseLocation(bundle.getString(FIREBASE_LOCATION)!!),
                                repositories = userComponent.repositoryProvider(),
                                singleMode = bundle.getBoolean(PICK_SINGLE_ITEM_MODE)
                        )
                ).build()
    }

    override fun inject(component: ItemPickerComponent) {
        component.inject(this)
    }



    private fun showCreateAndAddLabel(key: String) {
        createAndAddButton.text = "${getString(R.string.create_and_add)} $key"
        createAndAddButton.visible()
    }

    /**
     * Passes the current search key to the new-item screen along with the given data model.
     */
    private fun startNewItemActivity(model: DataModel) {
        ActivityRequest.NewItem(searchKey = viewState.searchKey.toString(),
                model = model)
                .start(AbstractContext.from(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        const val CURRENT_ITEMS = "suggestItems"
        const val FIREBASE_LOCATION = "firebaseLocation"
        const val PICK_SINGLE_ITEM_MODE = "singleMode"

        /**
         * With singleItemMode true, render closes the dialog after the first item is emitted on
         * onAddItem.
         */
        fun newInstance( currentItems: ArrayList<String>, firebaseLocation: String, singleItemMode: Boolean): ItemPickerViewController {
            return ItemPickerViewController().apply {
                arguments = Bundle().apply {
                    putBoolean(PICK_SINGLE_ITEM_MODE, singleItemMode)
                    putStringArrayList(CURRENT_ITEMS, currentItems)
                    putString(FIREBASE_LOCATION, firebaseLocation)
                }
            }
        }
    }
}
