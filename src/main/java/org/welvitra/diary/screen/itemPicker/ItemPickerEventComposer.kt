/*
 * Turns each kind of picker event into a stream of actions and returns the seven streams together
 * to the base composer. Most events are wrapped in JustResult, which carries a ready result with
 * no further work. Deleting and quick creation instead become actions that work on the repository.
 * Events that name an item only by id are resolved through a blocking local Realm lookup. They are
 * dropped when no local item is found.
 */
package org.welvitra.diary.screen.itemPicker

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.base.architecture.Event
import org.welvitra.diary.business.Com
import org.welvitra.diary.business.JustResult
import org.welvitra.diary.data.repository.Repository
import org.welvitra.diary.screen.base.EntriesContainer

open class ItemPickerEventComposer(
        val info: BaseEntriesContainerPickerInfo,
        val viewState: ItemPickerViewState,
        val repository: Repository<EntriesContainer>,
        val realm: Realm
) : BaseEventComposer<Event>() {

    override fun toActionObservable(events: Observable<Event>): ArrayList<Observable<out Action>> {
        val addItem = events.ofType(AddItemEvent::class.java)
                .map { JustResult(ToFireAddItem(it.item)) }

        // The id is looked up once in filter and again in map. An id with no local item emits
        // nothing, so the non-null assertion in map holds as long as the item is still stored.
        val addItemFromId = events.ofType(AddItemFromIdEvent::class.java)
                .filter { findContainer(it.itemId) != null }
                .map { JustResult(ToFireAddItem(findContainer(it.itemId)!!)) }

        // Success events for adding and removing only change the current list in the view state.
        // They fire no further repository work.
        val addItemSuccess = events.ofType(AddItemSuccessEvent::class.java)
                .filter { findContainer(it.itemId) != null }
                .map {
                    val container = findContainer(it.itemId)!!
                    JustResult(ToAddItemToCurrentList(container))
                }

        val removeItemSuccess = events.ofType(RemoveItemSuccessEvent::class.java)
                .filter { findContainer(it.itemId) != null }
                .map {
                    val item = findContainer(it.itemId)!!
                    JustResult(ToRemoveItemFromCurrentList(item))
                }

        // Deleting goes straight to the repository by the item's id, with no local lookup first.
        val deleteItem = events.ofType(DeleteItemRequestEvent::class.java)
                .map { Com.DeleteEntriesContainer(it.item.id, repository) }

        val createAndAddItem = events.ofType(CreateAndAddItemEvent::class.java)
                .map {
                    // quicklyCreateNewItem comes from the shared picker info. On the quick path,
                    // the item is created from the typed title and delivered on the Android main
                    // thread. Otherwise the view state is told to open the slow creation flow.
                    if (info.quicklyCreateNewItem) {
                        QuicklyCreateAndAddItemAction(it.title, repository, realm, AndroidSchedulers.mainThread())
                    } else JustResult(ToCreateItemTheSlowWay())
                }

        // The raw search key is passed on. The coordinator separately restarts its query on this
        // same event.
        val updateSearchKey = events.ofType(UpdateSearchKeyEvent::class.java)
                .map { JustResult(ToUpdateSearchKey(it.searchKey)) }

        return arrayListOf(addItem, addItemFromId, addItemSuccess, removeItemSuccess, deleteItem, createAndAddItem, updateSearchKey)
    }

    // Blocking local lookup; null when the item is not stored locally
    private fun findContainer(id: String): EntriesContainer? = repository.getLocalItem(id, realm).blockingGet()
}
