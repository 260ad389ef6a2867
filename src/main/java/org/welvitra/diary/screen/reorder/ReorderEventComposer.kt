/*
 * Turns reorder-screen events into use cases by filtering each event type out of the shared stream
 * and mapping it to a query, a move or a save. The returned streams go back to the base composer.
 * Each mapping reads the view state when an event arrives, so it uses the specs, lists and model
 * current at that moment.
 */
package org.welvitra.diary.screen.reorder

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.OrderUseCase
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.extensionFunction.applyChangeCopy

class ReorderEventComposer(val viewState: ReorderViewState,
                           val repositories: Repositories
                           ) : BaseEventComposer<ReorderEvent>() {
    override fun toActionObservable(events: Observable<ReorderEvent>): ArrayList<Observable<out UseCase>> {
        val queryPinnedItemsUseCase = events.ofType(QueryPinnedItemsEvent::class.java).map {
            return@map EntityUseCase.Query(
                    viewState.pinnedItemsQuerySpec,
                    viewState.pinnedItems,
                    repositories.forModel(viewState.model))
        }

        val queryNormalItemsUseCase = events.ofType(QueryNormalItemsEvent::class.java).map {
            return@map EntityUseCase.Query(
                    viewState.normalItemsQuerySpec,
                    viewState.normalItems,
                    repositories.forModel(viewState.model))
        }

        // Move events are data classes, so distinctUntilChanged drops a repeat with equal from, to
        // and id. For example, (2, 5, 7) twice in a row yields one move, while (2, 5, 7) then (5,
        // 2, 7) yields two.
        val movePinnedItemUseCase = events.ofType(MovePinnedItemEvent::class.java).distinctUntilChanged().map {
            return@map OrderUseCase.Move(
                    null,
                    viewState.pinnedItems,
                    it.from,
                    it.to,
                    repositories)
        }

        val moveNormalItemUseCase = events.ofType(MoveNormalItemEvent::class.java).distinctUntilChanged().map {
            return@map OrderUseCase.Move(
                    null,
                    viewState.normalItems,
                    it.from,
                    it.to,
                    repositories)
        }

        // Toggling saves an edited copy with one flag flipped: favorite for a DetailItem, pinned
        // for a Note. Any other item type throws, which RxJava turns into an error on this stream.
        val togglePinItemEvent = events.ofType(TogglePinItemEvent::class.java).map {
            return@map when (it.item) {
                is DetailItem -> EntityUseCase.SaveEdited(it.item.applyChangeCopy {
                    favorite = !favorite
                }, repositories)

                is Note -> EntityUseCase.SaveEdited(it.item.applyChangeCopy {
                    pinned = !pinned
                }, repositories)

                else -> throw IllegalArgumentException("TogglePinItemEvent for ${it.item}")
            }
        }

        return arrayListOf(
                queryPinnedItemsUseCase,
                queryNormalItemsUseCase,
                movePinnedItemUseCase,
                moveNormalItemUseCase,
                togglePinItemEvent
        )
    }
}
