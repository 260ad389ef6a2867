/*
 * Connects the category RecyclerView to the list coordinator. Adapter item actions either go
 * straight to Navigator or become delete and favorite events sent through fireEvent, and render
 * pushes state data back into the items provider. bindView must run first, because it stores the
 * views provider that setupViews and render read.
 */
package org.welvitra.diary.feature.entriesContainersList.category

import io.reactivex.Observable
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.adapter.SimpleAdapter
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider
import org.welvitra.diary.base.architecture.BaseViewController
import org.welvitra.diary.base.architecture.ViewsProvider
import org.welvitra.diary.business.NewEntryInfo
import org.welvitra.diary.data.ItemParcelable
import org.welvitra.diary.feature.adapter.category.CategoryViewHolderProvider
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListEvent
import org.welvitra.diary.feature.entriesContainersList.DeleteEvent
import org.welvitra.diary.feature.entriesContainersList.MarkAsFavoriteEvent
import org.welvitra.diary.feature.entriesContainersList.UnFavoriteEvent
import org.welvitra.diary.models.Category
import org.welvitra.diary.screen.Navigator

class CategoriesListViewController
(
        val itemsProvider: SimpleAdapterItemsProvider<Category>,
        val viewHolderProvider: CategoryViewHolderProvider,
        coordinator: CategoriesListCoordinator,
        viewState: CategoriesListViewState
) : BaseViewController<CategoriesListViewState, CategoriesListCoordinator, BaseEntriesContainersListEvent>(coordinator, viewState) {
    // This is set in bindView, and reading it earlier throws UninitializedPropertyAccessException.
    private lateinit var views: CategoriesListViewsProvider
    // The adapter is built over the same itemsProvider that render later fills, so data set there
    // is what the list shows.
    private val adapter = SimpleAdapter(itemsProvider, viewHolderProvider)

    override fun setupViews() {
        views.recyclerView.adapter = adapter
        // The subscription is registered for auto-disposal so it does not outlive the controller.
        addToAutoDispose(adapter.onItemAction().subscribe {
            when (it) {
                is ItemAction.NewEntry -> {
                    Navigator.newEntry(views.activity, NewEntryInfo.withItem(Category::class.java, it.item!!.id))
                }
                is ItemAction.NewEntryTakePhoto -> {
                    // The new entry is linked to this category by the "categories" name and id,
                    // not by model class as in the branch above, and starts by taking a photo.
                    Navigator.newEntry(views.activity, NewEntryInfo(items = listOf(ItemParcelable("categories", it.item!!.id)), startByTakingPhoto = true))
                }
                is ItemAction.ToggleFavorite -> {
                    // The current flag picks the event, so an item that is already a favorite
                    // sends UnFavoriteEvent and any other item sends MarkAsFavoriteEvent.
                    fireEvent(if (it.item!!.isFavorite) UnFavoriteEvent(it.item!!) else MarkAsFavoriteEvent(it.item!!))
                }
                is ItemAction.Delete -> {
                    fireEvent(DeleteEvent(it.item!!))
                }
                is ItemAction.Click -> {
                    Navigator.openCategory(views.activity, it.item!!.id)
                }
            }

        })
    }

    override fun render(state: CategoriesListViewState) {
        // The whole list is replaced only when content is first rendered or the data has changed,
        // and otherwise it is left as it is.
        if (state.renderContent || state.dataUpdated) {
            itemsProvider.setData(state.data)
        }
        // A non-null itemsUpdated passes just the changed items to the provider, and null skips
        // this step.
        state.itemsUpdated?.let { itemsProvider.dataUpdated(it) }

    }

    override fun bindView(viewsProvider: ViewsProvider) {
        // The cast fails with ClassCastException for any other ViewsProvider type, and views is
        // assigned before the base call so it is set first.
        views = viewsProvider as CategoriesListViewsProvider
        super.bindView(viewsProvider)
    }

    override fun handleError(error: Throwable) {
        // Errors are rethrown instead of being shown in the view.
        throw error
    }

    override fun mapViewEventsToObservables(): ArrayList<Observable<out BaseEntriesContainersListEvent>> {
        // No view streams are mapped here, and this controller's events come from the fireEvent
        // calls in setupViews.
        return arrayListOf()
    }
}
