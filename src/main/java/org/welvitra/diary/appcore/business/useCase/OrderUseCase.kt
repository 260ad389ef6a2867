/*
 * Changes the order values of Orderable entities and picks an order for a new scheduled item.
 * There are four use cases: swapping two items, renormalizing a list with updateOrder, applying a
 * map of new orders inside a transaction, and finding an order inside a day-plan block. Each runs
 * through useCaseFlow, which is given its own Error constructor. Changes are written with save and
 * then reported through EventBus. An order of 0.0 is treated as unset and is replaced with
 * Orderable.MAX for the first entry, or with half of the previous entry's order.
 */
package org.welvitra.diary.appcore.business.useCase

import common.currentTime
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.Entity
import entity.Orderable
import entity.TimeOfDay
import entity.toAppropriateBlock
import entity.toItem
import entity.updateByData
import entity.support.Item
import entity.support.OrderableEntityData
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUI
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import operation.scheduler.GetDayPlan
import operation.search.IndexEntities
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.factory
import org.welvitra.diary.appcore.entity.support.toData
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.SchedulerType
import org.welvitra.diary.core.component.architecture.Event
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.cancelTransaction
import org.welvitra.diary.core.data.commitTransaction
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.save
import org.welvitra.diary.core.data.startTransaction
import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.extensionFunction.model
import utils.Utils
import utils.getOfIdOrNull
import utils.updateOrder
import value.ScheduledItemType

class OrderUseCase {

    /**
     * Swaps the stored orders of current[from] and current[to]. current must be non-empty, both
     * indices must be in range, and all items are expected to share the first item's model.
     */
    data class Move(
            val container: Item<Entity>?,
            val current: List<Orderable>,
            val from: Int,
            val to: Int,
            val repositories: Repositories
    ) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override val schedulerType: SchedulerType.Sync = SchedulerType.Sync

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {

            // Zero orders are written back before from and to are read, so the swap below works on
            // the repaired stored values rather than on current.
            fixOrders(current.map { it })

            val repository = repositories.forModel(current.first().model())
            // The item is re-read from the repository, so an order fixed by fixOrders is seen. A
            // missing entity fails the use case with NoSuchElementException.
            val fromItem = repository.getItem(current[from].id) as Orderable?
                    ?: throw NoSuchElementException("Move: 'from' entity not found: ${current[from].id}")
            val toItem = repository.getItem(current[to].id) as Orderable?
                    ?: throw NoSuchElementException("Move: 'to' entity not found: ${current[to].id}")
            val model = current.first().model()
            // swap orders; when both are equal, move the 'from' item just past the 'to' item
            val newOrder = toItem.order.takeIf { it != fromItem.order } ?: (toItem.order + 1.0)
            val oldOrder = fromItem.order

            val fromData = fromItem.toData() as OrderableEntityData<Orderable>
            fromData.order = newOrder
            // The rebuilt entity keeps fromItem's id, so the save overwrites the existing record.
            val updatedFrom = model.factory.fromData(fromData, fromItem.id, repositories.shouldEncrypt)
            val toData = toItem.toData() as OrderableEntityData<Orderable>
            toData.order = oldOrder
            val updatedTo = model.factory.fromData(toData, toItem.id, repositories.shouldEncrypt)

            // The two saves are separate calls with no transaction around them.
            repositories.save(updatedFrom)
            repositories.save(updatedTo)
            EventBus.notifyDatabaseChanged(current.first().model())
            // The container, if given, is notified on its own in addition to the model-wide
            // database change.
            container?.let { EventBus.notifyItemChanged(it) }
            Success
        }

        private suspend fun fixOrders(items: List<Orderable>) {
            items.withIndex().filter { it.value.order == 0.0 }.forEach { (index, entity) ->
                val factory = entity.model().factory
                val data = entity.toData() as OrderableEntityData<Orderable>
                // The previous order is read from the in-memory items, not from what was just
                // saved. For example, [5.0, 0.0] gives the second entry 2.5.
                data.order = if (index == 0) Orderable.MAX else (items[index - 1].order - 0.0) / 2
                val updatedItem = factory.fromData(data, entity.id, repositories.shouldEncrypt)
                repositories.save(updatedItem)
            }
        }
    }

    /**
     * Loads the current stored version of each requested item, recomputes orders with updateOrder,
     * and saves only the items whose order actually moved.
     */
    class Reorder(newOrders: List<Item<out Orderable>>, val repositories: Repositories): UseCase() {
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        val newOrders: List<Item<Orderable>> = newOrders
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            val currentList: List<Orderable> = coroutineScope {
                newOrders.map {
                    // Items are fetched concurrently. Ids with no stored entity come back null and
                    // are dropped by filterNotNull.
                    async { repositories.getItem(it) }
                }.awaitAll()
            }.filterNotNull()

            // When nothing was found, no event is sent.
            if (currentList.isEmpty()) return@useCaseFlow Success

            val tweekedList = currentList.map { it to it.order }.updateOrder()
            val updatedItems = tweekedList
                    .filterNot {
                        val (item, order) = it
                        val entityBeforeUpdate = currentList.getOfIdOrNull(item.id)
                        order == entityBeforeUpdate?.order
                    }.map {
                        it.first.update(repositories.shouldEncrypt) { data ->
                            (data as OrderableEntityData<Orderable>).order = it.second
                        }
                    }
                    .toList()
            if (updatedItems.isEmpty()) {
                // Even with nothing to save, listeners are notified with the first requested item,
                // which is null for an empty request.
                EventBus.notifyItemsChanged(newOrders.firstOrNull())
                return@useCaseFlow Success
            }
            updatedItems.forEach {
                repositories.save(it)
            }
            // Saved items are re-indexed for search before the change event goes out.
            IndexEntities(updatedItems.map { it.toItem() }, repositories).run()
            EventBus.notifyEntitiesChanged(updatedItems)
            Success
        }

    }

    /**
     * Applies the orders map, keyed by entity id, to currentItems and saves the changed ones in
     * one transaction. Any zero orders among them are then repaired.
     */
    data class UpdateOrders<T: Orderable>(
            val container: Item<Entity>?,
            val orders: Map<String, Double>,
            val currentItems: List<T>,
            val repository: Repository<T>,
            val event: Event,
            val repositories: Repositories
    ): UseCase() {
        class Success<T> constructor(val updatedItems: List<T>, val event: Event): SuccessResult
        class Error constructor(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {
            /**
             * The transaction id is unique per call only as far as currentTime differs between
             * calls.
             */
            val transactionId = "UpdateOrders${currentTime()}"

            /**
             * Keeps items whose id is in orders with a value different from the current order. Ids
             * missing from the map leave their item unchanged.
             */
            val changedItems = currentItems.filter {
                orders[it.id]?.let { newOrder ->
                    newOrder != it.order
                } ?: false
            }
            repositories.startTransaction(transactionId)
            val fixedZeroOrders = try {
                val updatedItems = changedItems.map {
                    val factory = it.model().factory
                    val data = it.toData() as OrderableEntityData<T>
                    // The key is present because changedItems only holds ids found in orders.
                    data.order = orders[it.id]!!
                    val newItem = factory.fromData(data, it.id, repositories.shouldEncrypt) as T
                    repository.save(newItem, transactionId)
                    newItem
                }
                // Only the changed items are repaired. The lambda returns the same transaction id
                // whatever model it receives.
                val fixed = fixOrders(repositories, updatedItems) { transactionId }
                repositories.commitTransaction(transactionId)
                fixed
            } catch (e: Throwable) {
                repositories.cancelTransaction(transactionId)
                throw e
            }
            /**
             * The result lists only the changed items, highest order first, and carries the
             * caller's event.
             */
            val success = Success<T>(fixedZeroOrders.sortedByDescending { it.order }, event)
            EventBus.notifyDatabaseChanged(currentItems.firstOrNull()?.model())
            container?.let { EventBus.notifyItemChanged(it) }
            success
        }
    }

    /**
     * Computes an order for a new scheduled item from the items of the same type already placed in
     * the matching time block of the day plan for date.
     */
    class FindAppropriateOrderForNewScheduledItem(
            val type: ScheduledItemType,
            val date: DateTimeDate,
            val timeOfDay: TimeOfDay,
            val repositories: Repositories
    ) : UseCase() {
        class Success constructor(val order: Double): SuccessResult
        class Error constructor(error: Throwable): ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(::Error) {

            var sameBlockScheduledItems: List<UIScheduledItem> = emptyList()
            val plan = GetDayPlan(repositories).runForDate(date)
            val timeOfDayUI = timeOfDay.toUI(repositories)

            /**
             * The block is matched in the plan structure. Its calendar entry is then found by the
             * same info id.
             */
            val appropriateBlock = timeOfDayUI.toAppropriateBlock(plan.structure.blocks)

            appropriateBlock?.let { block ->
                plan.calendar.blocks.find { it.block.info.id == block.info.id }?.let { blockCalendar ->
                    sameBlockScheduledItems = when (type) {
                        is ScheduledItemType.Planner.Reminder -> blockCalendar.reminders
                        is ScheduledItemType.Planner.CalendarSession -> blockCalendar.sessions
                        else -> emptyList()
                    }
                }
            }

            /**
             * With no peers in the block, the order is 0.0.
             */
            if (sameBlockScheduledItems.isEmpty()) Success(0.0)
            else {
                val order = when {
                    // When the time of day has a start, the peers that also have a start are
                    // passed as (start, order) pairs to Utils.calculateOrderForScheduledDateItem.
                    // Every peer is cast to Planner, which throws for other kinds.
                    timeOfDayUI.from != null -> Utils.calculateOrderForScheduledDateItem(sameBlockScheduledItems.map { it as UIScheduledItem.Planner}.filter { it.timeOfDay.from != null }.map { Pair(it.timeOfDay.from!!, it.order) }, timeOfDayUI.from)
                    else -> {
                        // Without a start time, the new item goes one below the smallest peer.
                        // Peers at 2.0 and 5.0 give 1.0.
                        sameBlockScheduledItems.minOf {
                            (it as UIScheduledItem.Planner).order
                        } - 1
                    }
                }
                Success(order)
            }
        }
    }

    companion object {
        /**
         * Returns a list of the same length and positions as items. Each zero order is replaced
         * and saved under the id that transactionId gives for the entity's model. Other entries
         * are returned unchanged.
         */
        private suspend fun <T: Orderable> fixOrders(repositories: Repositories, items: List<T>, transactionId: (EntityModel<*>) -> String): List<T> {
            val fixedOrders = mutableListOf<T>()
            items.forEachIndexed { index, entity ->
                if (entity.order == 0.0) {
                    // Index 0 gets Orderable.MAX. Otherwise the entry gets half the previous input
                    // entry's order, so [8.0, 0.0] becomes [8.0, 4.0].
                    val updatedOrder = if (index == 0) Orderable.MAX else (items[index-1].order - 0.0) / 2
                    val updatedItem = entity.updateByData(repositories.shouldEncrypt) {
                        (this as OrderableEntityData<*>).order = updatedOrder
                    }
                    repositories.save(updatedItem, transactionId(updatedItem.model()))
                    fixedOrders.add(updatedItem)
                } else {
                    fixedOrders.add(entity)
                }
            }
            return fixedOrders
        }

    }

}
