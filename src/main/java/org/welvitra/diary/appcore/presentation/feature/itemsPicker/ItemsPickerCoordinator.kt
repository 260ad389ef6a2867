/*
 * Sets up the items-picker screen as soon as it is built. It starts event handling and fires a
 * search with an empty key. It then looks up each string in Info.currentItems in the model's local
 * repository and sends the items it finds as the current-items result.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPicker

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable

class ItemsPickerCoordinator: BaseCoordinator<ItemsPickerViewState, ItemsPickerEvent, ItemsPickerEventComposer> {
    /**
     * Only model and currentItems are read in this class; singleMode and quicklyCreateNewItem keep
     * their defaults of false and true unless set.
     */
    data class Info(val model: EntityModel<out DetailItem>, val currentItems: List<String>, val singleMode: Boolean = false,
                val quicklyCreateNewItem: Boolean = true)

    constructor(info: Info, repositories: Repositories, viewState: ItemsPickerViewState, eventComposer: ItemsPickerEventComposer, resultComposer: ItemsPickerResultComposer): super(viewState, eventComposer, resultComposer){
        coordinateDataStreamAndStartEventEmission()
        /**
         * Runs after the stream setup above, so the initial empty-key search passes through the
         * composer's search path.
         */
        fireEvent(SearchKeyUpdateEvent(""))
        /**
         * flatMapMaybe skips strings with no local item, so the result can be shorter than
         * currentItems. toList emits once, after every lookup completes.
         */
        info.currentItems.toIterableObservable()
                .flatMapMaybe{item ->
                    repositories.forModel(info.model).getLocalItem(item) }
                .toList()
                .subscribe {current ->
                    fireResult(
                            ToUpdateCurrentItems(current)
                    )
                }
    }
}
