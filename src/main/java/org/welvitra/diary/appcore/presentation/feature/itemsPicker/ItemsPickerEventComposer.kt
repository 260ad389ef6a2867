/*
 * Turns the items-picker event stream into use cases. It splits the stream by event subclass, maps
 * each kind to one or two use cases, and returns four streams for the base composer to run. Search
 * and create-then-add both query the model's repository by title. Add and remove only wrap a
 * direct result.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPicker

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.DetailItemUseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.EntryDetailItemRepository
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.appcore.data.support.SortOption
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel

class ItemsPickerEventComposer(val model: EntityModel<out DetailItem>,
                               val viewState: ItemsPickerViewState, val repositories: Repositories): BaseEventComposer<ItemsPickerEvent>() {
    /**
     * Builds a query whose title field must contain the key, sorted by last change.
     */
    private fun querySpec(searchKey: String): QuerySpec {
        return QuerySpec(contain = hashMapOf("title" to searchKey), sort = SortOption.lastChanged())
    }
    override fun toActionObservable(events: Observable<ItemsPickerEvent>): ArrayList<Observable<out UseCase>> {
        // Each search emits two use cases in order: the displayed-key update, then the query. The
        // cast throws ClassCastException if the model's repository is not an
        // EntryDetailItemRepository.
        val searchUC = events.ofType(SearchKeyUpdateEvent::class.java).flatMapIterable {
            listOf(JustResult(ToUpdateSearchKey(it.searchKey)),
                    EntityUseCase.Query(querySpec(it.searchKey), emptyList(), repositories.forModel(model) as EntryDetailItemRepository<*>))
        }
        val addItemUC = events.ofType(AddItemEvent::class.java).map {
            JustResult(ToAddToCurrentItems(it.item))
        }
        val removeItemUC = events.ofType(RemoveItemEvent::class.java).map {
            JustResult(ToRemoveFromCurrentItems(it.item))
        }
        // Emits the creation before a query with an empty key, not with the search key typed so
        // far.
        val createAndAddUC = events.ofType(CreateNewAndAddEvent::class.java).flatMapIterable{
            listOf(DetailItemUseCase.NewItemWithTitle(it.title, model, repositories),
                    EntityUseCase.Query(querySpec(""), emptyList(),
                            repositories.forModel(model) as EntryDetailItemRepository<*>)
                    )
        }
        return arrayListOf(searchUC, addItemUC, removeItemUC, createAndAddUC)
    }

}
