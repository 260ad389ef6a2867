/*
 * Drives a RecyclerView list of Person items. The controller installs a SimpleAdapter built from
 * the injected items provider and view-holder provider. It turns each adapter item action into
 * either navigation or an event fired toward the coordinator. State comes back through render,
 * which pushes the full data set or per-item updates into the same items provider the adapter
 * reads from. views is lateinit, so bindView must have run before setupViews or any navigation
 * touches it.
 */
package org.welvitra.diary.feature.peopleList

import io.reactivex.Observable
import org.welvitra.diary.android.adapter.BaseViewHolder
import org.welvitra.diary.android.adapter.ItemAction
import org.welvitra.diary.android.adapter.SimpleAdapter
import org.welvitra.diary.android.adapter.SimpleAdapterItemsProvider
import org.welvitra.diary.base.architecture.BaseViewController
import org.welvitra.diary.base.architecture.ViewsProvider
import org.welvitra.diary.business.NewEntryInfo
import org.welvitra.diary.data.ItemParcelable
import org.welvitra.diary.feature.adapter.person.PersonViewHolderProvider
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListEvent
import org.welvitra.diary.feature.entriesContainersList.DeleteEvent
import org.welvitra.diary.feature.entriesContainersList.MarkAsFavoriteEvent
import org.welvitra.diary.feature.entriesContainersList.UnFavoriteEvent
import org.welvitra.diary.models.Person
import org.welvitra.diary.screen.Navigator

class PeopleListViewController(val itemsProvider: SimpleAdapterItemsProvider<Person>,
                               val viewHolderProvider: PersonViewHolderProvider,
                               coordinator: PeopleListCoordinator,
                               viewState: PeopleListViewState
): BaseViewController<PeopleListViewState, PeopleListCoordinator, BaseEntriesContainersListEvent>(coordinator, viewState) {
    lateinit var views: PeopleListViewsProvider

    override fun bindView(viewsProvider: ViewsProvider) {
        // The cast throws if any other ViewsProvider is passed. views is assigned before
        // super.bindView, so it is already set if the base call goes on to steps that read it.
        views = viewsProvider as PeopleListViewsProvider
        super.bindView(viewsProvider)
    }

    /**
     * The adapter shares itemsProvider with render, so setData and dataUpdated calls there reach
     * the list without touching the adapter directly.
     */
    private val adapter = SimpleAdapter<Person, BaseViewHolder<Person>>(itemsProvider, viewHolderProvider)

    override fun setupViews() {
        views.recyclerView.adapter = adapter
        // The subscription is registered for auto-disposal. Every branch uses item!!, so an action
        // arriving with a null item throws instead of being ignored.
        addToAutoDispose(adapter.onItemAction().subscribe {
            when (it) {
                is ItemAction.Click -> Navigator.openPerson(views.activity, it.item!!.id)
                is ItemAction.ToggleFavorite -> {
                    val item = it.item!!
                    // The toggle reads the item's current flag: an item already marked favorite
                    // fires UnFavoriteEvent, any other fires MarkAsFavoriteEvent.
                    if (item.isFavorite) {
                        fireEvent(UnFavoriteEvent(item))
                    } else {
                        fireEvent(MarkAsFavoriteEvent(item))
                    }
                }
                is ItemAction.Delete -> fireEvent(DeleteEvent(it.item!!))
                is ItemAction.NewEntry -> Navigator.newEntry(views.activity, NewEntryInfo.withItem(Person::class.java, it.item!!.id))
                is ItemAction.NewEntryTakePhoto -> Navigator.newEntry(views.activity, NewEntryInfo(listOf(ItemParcelable("people", it.item!!.id)), startByTakingPhoto = true))
            }
        })

    }

    /**
     * No view streams are mapped here; every event this controller emits goes out through
     * fireEvent from the adapter subscription.
     */
    override fun mapViewEventsToObservables(): ArrayList<Observable<out BaseEntriesContainersListEvent>> {
        return arrayListOf()
    }

    override fun render(state: PeopleListViewState) {
        // The whole list is replaced on first content render or after a data update. itemsUpdated
        // is checked separately, so one render can both replace data and apply item-level changes.
        if (state.renderContent || state.dataUpdated) {
            itemsProvider.setData(state.data)
        }
        state.itemsUpdated?.let { itemsProvider.dataUpdated(it) }
    }

    override fun handleError(error: Throwable) {
        // Errors are rethrown rather than shown, so any error reaching the controller propagates
        // out of this call.
        throw error
    }

}
