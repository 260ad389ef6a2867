/*
 * A screen for reordering items by drag and drop, split into a pinned or favorite list and a list
 * of the remaining items. getIntent stores the entity model type and an optional detail item in
 * the launch Bundle. getInjector reads them back and picks one query per list from the kind of
 * item the model creates. setupViews wires each adapter to its drag helper, which fires move
 * events, and to a pin toggle that fires TogglePinItemEvent. render then pushes each list, with
 * its diff, only when the state marks it as updated.
 */
package org.welvitra.diary.screen.reorder

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.ViewGroup
import android.widget.TextView
import kotlinx.android.synthetic.main.view_controller_recycler_view_only.*
import org.welvitra.diary.R
import org.welvitra.diary.android.BaseViewsProvider
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.viewController.BaseActivity
import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.core.entity.Orderable
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.ProgressModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.appcore.entity.support.fromModelType
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.models.dataModel.ItemParcelable
import org.welvitra.diary.models.dataModel.toParcelable
import org.welvitra.diary.utils.extensionFunction.BundleDelegate
import org.welvitra.diary.utils.extensionFunction.contentView
import org.welvitra.diary.utils.extensionFunction.find
import org.welvitra.diary.utils.extensionFunction.inflateView
import org.welvitra.diary.utils.extensionFunction.makeIntent
import org.welvitra.diary.utils.extensionFunction.repositories
import org.welvitra.diary.utils.extensionFunction.setup
import org.welvitra.diary.utils.extensionFunction.setupDragDrop
import org.welvitra.diary.utils.extensionFunction.toAdapterItems

class ReorderViewController : BaseActivity<ReorderViewState, ReorderCoordinator, ReorderEvent, ReorderInjector, ReorderInjectorHolder>() {


    override val layoutRes: Int = R.layout.view_controller_recycler_view_only

    override val injectorHolderClass = ReorderInjectorHolder::class.java

    /**
     * Feeds the RecyclerView inside topView, so it is seen only when topView is attached as the
     * header of the normal list.
     */
    private val pinnedItemsAdapter = MyAdapter<Orderable>(viewHolderFactory = { viewGroup, _ ->
        ReorderOrderableViewHolder(viewGroup.inflateView(R.layout.item_reorder_orderable))
    })
    private val normalItemsAdapter = MyAdapter<Orderable>(viewHolderFactory = { viewGroup, _ ->
        ReorderOrderableViewHolder(viewGroup.inflateView(R.layout.item_reorder_orderable))
    })

    override fun bindView(viewsProvider: BaseViewsProvider) {
        super.bindView(viewsProvider)
    }

    /**
     * Inflated on first use. pinnedItems.setup in setupViews forces it even for models whose
     * header is never attached.
     */
    private val topView by lazyFast {
        contentView.inflateView(R.layout.top_view_reorder_orderable) as ViewGroup
    }
    private val pinnedItems by lazyFast { topView.find<RecyclerView>(R.id.pinnedItems)}
    private val pinnedItemsTitle by lazyFast { topView.find<TextView>(R.id.pinnedItemsTitle)}

    override fun setupViews () {
        setTitle(R.string.reorder)

        recyclerView.setup(normalItemsAdapter)
        pinnedItems.setup(pinnedItemsAdapter)
        // Only NoteModel is labelled as pinned; every other model uses the favorites label.
        pinnedItemsTitle.setText(if (viewState.model is NoteModel) R.string.pinned_items else R.string.favorite_items)

        // Only detail items and notes have pinned/favorite items shown above the list
        val orderable = viewState.model.newItemWithTitle("", repositories.encryption) as Orderable
        // The empty-titled item is thrown away after this check. It only reveals which entity type
        // the model produces, and getInjector applies the same test to choose its queries.
        if (orderable is DetailItem || orderable is Note) normalItemsAdapter.addHeader(topView)

        // Each helper reports the old position, the new position and an offset as an event, so the
        // view state decides the new order rather than the adapter.
        pinnedItemsDragDropHelper = pinnedItems.setupDragDrop(pinnedItemsAdapter, false) { old, new, offset -> fireEvent(MovePinnedItemEvent(old, new, offset))}
        normalItemsDragDropHelper = recyclerView.setupDragDrop(normalItemsAdapter, false) { old, new, offset -> fireEvent(MoveNormalItemEvent(old, new, offset))}

        // Both subscriptions are disposed with the screen. A pin toggle from either list fires the
        // same event, leaving it to the state to move the item between lists.
        addToAutoDispose(
                pinnedItemsAdapter
                        .onItemAction()
                        .subscribe {
                            if (it is ItemAction.StartDragDropRequest) pinnedItemsDragDropHelper.startDrag(it.holder)
                            else if (it is ItemAction.TogglePinned) fireEvent(TogglePinItemEvent(it.item))
                        },
                normalItemsAdapter
                        .onItemAction()
                        .subscribe {
                            if (it is ItemAction.StartDragDropRequest) normalItemsDragDropHelper.startDrag(it.holder)
                            else if (it is ItemAction.TogglePinned) fireEvent(TogglePinItemEvent(it.item))
                        }
        )
    }

    /**
     * Assigned in setupViews before the adapter subscriptions exist. A drag request handled
     * earlier would throw because the property is not yet initialized.
     */
    private lateinit var pinnedItemsDragDropHelper: ItemTouchHelper
    private lateinit var normalItemsDragDropHelper: ItemTouchHelper

    override fun render(state: ReorderViewState) {
        state.renderContent

        // Each list is refreshed only when its flag is set, so an unchanged list keeps its rows.
        // The diff is handed to the adapter together with the new items.
        if (state.pinnedItemsUpdated) pinnedItemsAdapter.updateData(state.pinnedItems.toAdapterItems(), state.pinnedItemsDiff)
        if (state.normalItemsUpdated) normalItemsAdapter.updateData(state.normalItems.toAdapterItems(), state.normalItemsDiff)
    }

    override fun handleError(error: Throwable) {
        // Errors are rethrown rather than shown to the user.
        throw error
    }

    override val darkTheme: Int
        get() = R.style.DarkTheme

    companion object {
        /**
         * These keys are private to the companion, so getIntent and getInjector always write and
         * read the same Bundle entries.
         */
        private var Bundle.model: String? by BundleDelegate.String("model")
        private var Bundle.detailItem: ItemParcelable? by BundleDelegate.Parcelable("detailItem")

        fun getIntent(context: Context, model: EntityModel<out Orderable>, detailItem: Item<out DetailItem>? = null): Intent {
            return ReorderViewController::class.java.makeIntent(context, Bundle().apply {
                this.model = model.modelType
                this.detailItem = detailItem?.toParcelable()
            })
        }
    }

    override fun getInjector(userScopeInjector: UserScopeInjector, bundle: Bundle): ReorderInjector {
        // When no model type was stored, the screen falls back to ProgressModel.
        val model = bundle.model?.let { EntityModel.fromModelType(it) } ?: ProgressModel
        val defaultItem = model.newItemWithTitle("", userScopeInjector.repositoryProvider().encryption) as Orderable
        val detailItem = bundle.detailItem?.toItem<DetailItem>()
        // For a NoteModel the lists query pinned unarchived notes and unpinned unarchived notes.
        // Models that are neither notes nor detail items get sortByOrder for both lists, with no
        // header shown. Every query is scoped with itemsOf set to the detail item, which is null
        // when none was passed.
        return DaggerReorderInjector.builder().userScopeInjector(userScopeInjector)
                .reorderModule(ReorderModule(userScopeInjector, model, when (defaultItem) {
                    is DetailItem -> QueryBuilder.favoritesSortByOrder().copy(itemsOf = detailItem)
                    is Note -> QueryBuilder.pinnedUnarchivedSortByOrder().copy(itemsOf = detailItem)
                    else -> QueryBuilder.sortByOrder().copy(itemsOf = detailItem)
                },
                when (defaultItem) {
                    is DetailItem -> QueryBuilder.notFavoritesSortByOrder().copy(itemsOf = detailItem)
                    is Note -> QueryBuilder.notPinnedUnarchivedSortByOrder().copy(itemsOf = detailItem)
                    else -> QueryBuilder.sortByOrder().copy(itemsOf = detailItem)
                }))
                .build()
    }

    override fun inject(injector: ReorderInjector) {
        injector.inject(this)
    }
}
