/*
 * Turns picker events into use cases and direct results, with one stream per event type, and
 * returns the streams together to the base composer. Searches and item creation both end in a
 * title query on the model's repository, sorted by last change, whose success becomes the new
 * suggestions. Adding and removing only wrap the item in a result for the view state.
 */
package org.welvitra.diary.appcore.presentation.feature.itemsPickerNew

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

class ItemsPickerEventComposer(val model: EntityModel<out DetailItem>, val viewState: ItemsPickerViewState, val repositories: Repositories): BaseEventComposer<ItemsPickerEvent>(){

    override fun toActionObservable(events: Observable<ItemsPickerEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
                events.ofType(SearchKeyUpdateEvent::class.java)
                        .flatMapIterable {
                            val searchKey = it.searchKey
                            // flatMapIterable emits the key result first, then the query. For
                            // example, key "tea" queries titles containing "tea". The model's
                            // repository must be an EntryDetailItemRepository, or the cast throws.
                            listOf(
                                    JustResult(ToUpdateSearchKey(searchKey)),
                                    EntityUseCase.Query(createSearchQuerySpec(searchKey),
                                            emptyList(),
                                            (repositories.forModel(model) as EntryDetailItemRepository<*>))
                            )
                        },
                events.ofType(AddItemEvent::class.java)
                        .map {
                            JustResult(ToAddToCurrentItems(it.item))
                        },
                events.ofType(RemoveItemEvent::class.java)
                        .map {
                            JustResult(ToRemoveFromCurrentItems(it.item))
                        },
                events.ofType(CreateNewAndAddEvent::class.java)
                        .flatMapIterable {
                            // The item is created through the use case, then the query reruns with
                            // an empty key so the suggestions are refreshed.
                            listOf(
                                    DetailItemUseCase.NewItemWithTitle(it.title, model, repositories),
                                    //clear search key
                                    EntityUseCase.Query(createSearchQuerySpec(""),
                                            emptyList(),
                                            (repositories.forModel(model) as EntryDetailItemRepository<*>))
                            )
                        }
        )

    }

    /**
     * Puts the search key on the title field and sorts by last change. The same spec serves both
     * normal searches and the refresh after creation.
     */
    private fun createSearchQuerySpec(searchKey: String): QuerySpec =
            QuerySpec(contain = hashMapOf("title" to searchKey), sort = SortOption.lastChanged())

}
