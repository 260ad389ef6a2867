/*
 * Shows a dialog where the user builds a list of DetailItem values. Chosen items appear in a
 * horizontal chip list, and suggestions appear in a vertical list that follows the search text.
 * Typing, taps and the two create buttons become ItemsPickerEvent values sent through fireEvent,
 * and render redraws from each new ItemsPickerViewState. The chosen list leaves through
 * resultRelay, both on done and on dismissal, and onResult keeps only the first. The companion
 * writes the argument Bundle that getInjector reads back, so both must use the same keys.
 */
package org.welvitra.diary.screen.itemPicker

import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.widget.textChanges
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Maybe
import io.reactivex.Observable
import kotlinx.android.synthetic.main.add_item_no_contrain_layout.*
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseDialogFragment
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.appcore.entity.support.fromModelType
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.presentation.feature.itemsPickerNew.AddItemEvent
import org.welvitra.diary.appcore.presentation.feature.itemsPickerNew.CreateNewAndAddEvent
import org.welvitra.diary.appcore.presentation.feature.itemsPickerNew.ItemsPickerCoordinator
import org.welvitra.diary.appcore.presentation.feature.itemsPickerNew.ItemsPickerEvent
import org.welvitra.diary.appcore.presentation.feature.itemsPickerNew.ItemsPickerViewState
import org.welvitra.diary.appcore.presentation.feature.itemsPickerNew.RemoveItemEvent
import org.welvitra.diary.appcore.presentation.feature.itemsPickerNew.SearchKeyUpdateEvent
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.ui.GridSpacingItemDecoration
import org.welvitra.diary.ui.component.Dialog
import org.welvitra.diary.ui.widget.LinearLayoutManagerWrapper
import org.welvitra.diary.utils.extensionFunction.clearText
import org.welvitra.diary.utils.extensionFunction.dpToPixel
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.invisible
import org.welvitra.diary.utils.extensionFunction.onClick
import org.welvitra.diary.utils.extensionFunction.setKeyboardAlwaysShow
import org.welvitra.diary.utils.extensionFunction.visible

class ItemsPickerViewController : BaseDialogFragment<ItemsPickerCoordinator, ItemsPickerViewState, ItemsPickerEvent, ItemsPickerInjector, ItemsPickerInjectorHolder>() {

    override val fullScreen: Boolean = false

    override val layoutRes: Int get() = R.layout.add_item_no_contrain_layout

    override val injectorHolderClass: Class<ItemsPickerInjectorHolder> get() = ItemsPickerInjectorHolder::class.java

    // Both adapters use a single view type
    private val currentItemsAdapter = MyAdapter<DetailItem>({ 0 }, { viewGroup, _ -> CurrentItemViewHolderNew(viewGroup.inflateView(R.layout.item_chip)) })
    private val suggestItemsAdapter = MyAdapter<DetailItem>({ 0 }, { viewGroup, _ -> SuggestItemViewHolderNew(viewGroup.inflateView(R.layout.item_base_title_only)) })

    /**
     * A PublishRelay does not replay. Anything accepted before onResult is subscribed is lost to
     * that subscriber.
     */
    private val resultRelay = PublishRelay.create<List<DetailItem>>()
    /**
     * firstElement completes after the first list. If done and then dismissal both emit, the
     * caller sees only the list from done.
     */
    fun onResult(): Maybe<List<DetailItem>> = resultRelay.firstElement()

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        currentItems.adapter = currentItemsAdapter
        currentItems.layoutManager = LinearLayoutManagerWrapper(activityHost, LinearLayoutManager.HORIZONTAL)
        // The 8 dp spacing is converted to whole pixels for the current device before the
        // decoration uses it.
        currentItems.addItemDecoration(GridSpacingItemDecoration(activityHost.dpToPixel(8).toInt()))

        recycler_view.adapter = suggestItemsAdapter
        recycler_view.layoutManager = LinearLayoutManagerWrapper(activityHost)
        recycler_view.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))

        // Uses the search key held in the view state, not the EditText contents, and does nothing
        // when that key is blank. Clearing the field afterwards goes through the textChanges
        // subscription, which fires a search-key update for the empty string.
        create_and_add.onClick {
            if (!viewState.searchKey.isBlank()) {
                fireEvent(CreateNewAndAddEvent(viewState.searchKey))
                search_edit_text.text.clear()
            }
        }

        // Asks for a title in a separate dialog and ignores blank titles. Unlike create_and_add,
        // this path leaves the search text as it is.
        addButton.onClick {
            Dialog.setTitle(activityHost as FragmentActivity, "", { title ->
                if (!title.isBlank()) {
                    fireEvent(CreateNewAndAddEvent(title))
                }

            })
        }

        addToAutoDispose(
                search_edit_text.textChanges().skipInitialValue().subscribe {
                    fireEvent(SearchKeyUpdateEvent(it.toString()))
                },
                Observable.merge(currentItemsAdapter.onItemAction(), suggestItemsAdapter.onItemAction()).subscribe { actionFromCurrent ->
                    val event = if (viewState.current.contains(actionFromCurrent.item)) {
                        RemoveItemEvent(actionFromCurrent.item)
                    } else {
                        search_edit_text.clearText()
                        AddItemEvent(actionFromCurrent.item)
                    }
                    fireEvent(event)

                }
        )

        // Sends the current selection before closing. The emission from onDialogDismissed that may
        // follow is dropped by the firstElement subscriber.
        done.onClick {
            resultRelay.accept(viewState.current)
            finishView()
        }

        setKeyboardAlwaysShow(search_edit_text)

    }

    /**
     * No extra observables are supplied here, because every event is sent straight through
     * fireEvent in setupViews.
     */
    override fun mapViewEventsToObservables(): ArrayList<Observable<out ItemsPickerEvent>> = arrayListOf(

    )

    override fun onDialogDismissed() {
        super.onDialogDismissed()
        // Closing the dialog without pressing done still hands back the current selection, as long
        // as no earlier emission was taken.
        resultRelay.accept(viewState.current)
    }

    override fun render(state: ItemsPickerViewState) {
        // A full content render replaces both lists with no diff (null). An update to current
        // alone applies the precomputed currentDiffResult to the chips. If both flags are set, the
        // chips are updated twice.
        if (state.renderContent) {
            currentItemsAdapter.updateData(state.current.map { AdapterItem.Item.Normal(it) }, null)
            suggestItemsAdapter.updateData(state.suggestions.map { AdapterItem.Item.Normal(it) }, null)
            // The label is the create_and_add string, a space, then the key. For example, the key
            // "tea" gives that string followed by " tea".
            if (state.showCreateAndAdd) setCreateAndAddLabel(state.searchKey) else create_and_add.invisible()
        }
        if (state.updateCurrent) {
            currentItemsAdapter.updateData(state.current.map { AdapterItem.Item.Normal(it) }, state.currentDiffResult)
        }

    }

    override fun handleError(error: Throwable) {
        // Errors are not shown to the user. They are rethrown on the calling thread.
        throw error
    }

    private fun setCreateAndAddLabel(s: String) {
        create_and_add.run {
            text = getString(R.string.create_and_add) + " " + s
            visible()
        }
    }

    /**
     * Rebuilds the coordinator input from the arguments written in createInstance. A missing
     * MODEL_TYPE or CURRENT_ITEMS value throws through !!, while a missing PICK_SINGLE_ITEM_MODE
     * reads as false.
     */
    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): ItemsPickerInjector = DaggerItemsPickerInjector.builder().userScopeInjector(userScopeInjector)
            .itemsPickerModule(
                    ItemsPickerModule(
                            ItemsPickerCoordinator.Info(
                                    EntityModel.fromModelType(bundle.getString(MODEL_TYPE)!!),
                                    bundle.getStringArrayList(CURRENT_ITEMS)!!,
                                    bundle.getBoolean(PICK_SINGLE_ITEM_MODE)
                            )
                    )
            ).build()

    override fun inject(injector: ItemsPickerInjector) {
        injector.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val MODEL_TYPE = "modelType"
        const val CURRENT_ITEMS = "suggestItems"
        const val PICK_SINGLE_ITEM_MODE = "singleMode"

        /**
         * The constructor has no arguments and all input goes through the Bundle, so the values
         * are there again when getInjector runs.
         */
        private fun createInstance(currentItems: List<String>, modelType: String, singleMode: Boolean): ItemsPickerViewController {
            val args = Bundle()
            args.putBoolean(PICK_SINGLE_ITEM_MODE, singleMode)
            args.putStringArrayList(CURRENT_ITEMS, ArrayList(currentItems))
            args.putString(MODEL_TYPE, modelType)

            val fragment = ItemsPickerViewController()
            fragment.arguments = args
            return fragment
        }

        private fun showPicker(activity: FragmentActivity, currentItems: List<String>, model: EntityModel<out DetailItem>, singleMode: Boolean): Maybe<List<DetailItem>> {

            val itemsPicker = createInstance(currentItems, model.modelType, singleMode)
            // FragmentManager.show can throw IllegalStateException, for example after the host's
            // state is saved. It is logged and not rethrown, and the caller then receives an
            // empty Maybe that completes at once.
            try {
                itemsPicker.show(activity.supportFragmentManager, "itemsPicker ${model.modelType}")
            } catch (e: IllegalStateException) {
                loge { "ItemsPickerViewController start: $e" }
                return Maybe.empty()
            }
            // Because the relay does not replay, the caller must subscribe to this Maybe before
            // the user presses done or dismisses the dialog, or the result is missed.
            return itemsPicker.onResult()
        }

        /**
         * Opens the picker with the given current item strings and single mode off.
         */
        fun start(activity: FragmentActivity, currentItems: List<String>, model: EntityModel<out DetailItem>): Maybe<List<DetailItem>> {
            return showPicker(activity, currentItems, model, false)
        }

        /**
         * Opens the picker with no current items and single mode on. The result still arrives as a
         * list.
         */
        fun startForSingleItem(activity: FragmentActivity, model: EntityModel<out DetailItem>): Maybe<List<DetailItem>> {
            return showPicker(activity, listOf(), model, true)
        }
    }
}
