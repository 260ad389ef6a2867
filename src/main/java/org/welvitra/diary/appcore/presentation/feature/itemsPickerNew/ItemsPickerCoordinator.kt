/*
 * Starts an items picker by wiring events through the composers into the view state. It then fires
 * a search with an empty key, loads the already selected items from the local store, and publishes
 * them as one result. Info supplies the entity model, which picks the repository, and the keys of
 * the current items.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPickerNew

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable

class ItemsPickerCoordinator(info: Info, repositories: Repositories, viewState: ItemsPickerViewState, eventComposer: ItemsPickerEventComposer, resultComposer: ItemsPickerResultComposer) :
        BaseCoordinator<ItemsPickerViewState, ItemsPickerEvent, ItemsPickerEventComposer>(viewState, eventComposer, resultComposer){

    init {
        // Wiring comes first. The event composer then turns the empty key into a stored search key
        // and a title query with an empty string.
        coordinateDataStreamAndStartEventEmission()
        fireEvent(SearchKeyUpdateEvent(""))
        // Each key is looked up locally, empty lookups are dropped, and toList gathers the rest
        // into one ToUpdateCurrentItems. For example, three keys with one missing give a two-item
        // list.
        info.currentItems.toIterableObservable()
                .flatMapMaybe {
                    repositories.forModel(info.model).getLocalItem(it)
                }
                .toList()
                .subscribe{ fireResult(ToUpdateCurrentItems(it)) }
    }

    /**
     * The model selects the repository, and currentItems holds the keys passed to getLocalItem.
     */
    data class Info(val model: EntityModel<out DetailItem>,
                    val currentItems: List<String>,
                    val singleMode: Boolean = false,
                    val quicklyCreateNewItem: Boolean = true)
}
