/*
 * Connects an entity-list view state to a RecyclerView through MyAdapter and forwards item actions
 * from the adapter to outside subscribers. Headers are managed directly on the adapter. setupViews
 * attaches the adapter once views are bound, and render pushes the list contents and an optional
 * native ad into it.
 */
package org.welvitra.diary.feature.entitiesList

import android.view.View
import android.view.ViewGroup
import com.facebook.ads.NativeAd
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.newAdapter.AdapterItem
import org.welvitra.diary.android.newAdapter.MyAdapter
import org.welvitra.diary.android.newAdapter.ViewHolder
import org.welvitra.diary.android.viewController.BaseViewController
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListCoordinator
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListEvent
import org.welvitra.diary.appcore.presentation.feature.entitiesList.EntitiesListViewState
import org.welvitra.diary.utils.extensionFunction.toAdapterItems
import org.welvitra.diary.utils.extensionFunction.toView

class EntitiesListViewController<T: Entity> (
        provideAdapterItemType: (AdapterItem.Item<T>) -> Int,
        provideAdapterViewHolderFromType: (viewGroup: ViewGroup, type: Int) -> ViewHolder.Normal<T>,
        coordinator: EntitiesListCoordinator<T>,
        viewState: EntitiesListViewState<T>
): BaseViewController<EntitiesListViewState<T>, EntitiesListCoordinator<T>, EntitiesListEvent, EntitiesListViewsProvider>
        (coordinator, viewState) {

    private val adapter = MyAdapter<T>(provideAdapterItemType, provideAdapterViewHolderFromType)

    /**
     * The relay is created with the controller, so callers of onActionOnItem can subscribe before
     * setupViews runs. As a PublishRelay it replays nothing and never terminates, so a late
     * subscriber misses earlier actions.
     */
    private val itemActionRelay: PublishRelay<ItemAction<T>> = PublishRelay.create()

    fun addHeader(header: View) {
        adapter.addHeader(header)
    }

    fun removeHeader(header: View) {
        adapter.removeHeader(header)
    }

    fun removeAllHeaders() {
        adapter.removeAllHeader()
    }

    fun onActionOnItem(): Observable<ItemAction<T>> {
        return itemActionRelay
    }

    override fun bindView(viewsProvider: EntitiesListViewsProvider) {
        super.bindView(viewsProvider)
    }

    override fun setupViews() {
        views.recyclerView.adapter = adapter
        // The adapter's action stream is subscribed only here and handed to addToAutoDispose,
        // while outside code keeps the same relay-backed observable.
        addToAutoDispose(
                adapter.onItemAction().subscribe {
                    itemActionRelay.accept(it)
                }
        )
    }

    override fun render(state: EntitiesListViewState<T>) {
        // Content is updated only when renderContent is set, passing state.diffResult along with
        // the converted items. Otherwise the adapter keeps its current items.
        if (state.renderContent) adapter.updateData(state.entitiesList.toAdapterItems(), state.diffResult)
        if (state.showAd) {
            // state.ad must be a NativeAd here or the cast throws. Its view is set as the middle
            // view at position 1 on every render where showAd holds.
            adapter.setMiddleView((state.ad as NativeAd).toView(views.activity), 1)
        }
    }

    override fun handleError(error: Throwable) {
        // Any error reaching the controller is rethrown rather than shown.
        throw error
    }
}
