/*
 * Keeps a lock-free version counter for each entity model plus one batch counter, and forwards
 * domain events to subscribers through a shared flow. Publishers bump the counters at once on the
 * calling thread, then emit the events from a coroutine launched on the main dispatcher, so
 * databaseVersion already shows a change when subscribers receive its event. The subscription
 * flows filter the shared stream by model, item or parent id. Each filter also lets
 * LocalDatabaseBatchUpdated through, so one batch update refreshes every listener.
 */
package org.welvitra.diary.core.component

import com.badoo.reaktive.coroutinesinterop.asObservable
import com.badoo.reaktive.observable.Observable
import common.mainDispatcher
import entity.Entity
import entity.support.Item
import entity.toItem
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import org.welvitra.diary.appcore.entity.support.EntityModel

/**
 * Publish/subscribe event bus for domain events.
 *
 * - Level 1 events: DatabaseUpdated (model), SingleItemChanged (item).
 * - Level 2 events: concrete feature events via fire(event).
 */
object EventBus {
    /**
     * Immutable snapshot that is swapped as a whole, so a reader sees the batch counter and the
     * per-model map from the same moment.
     */
    private class VersionState(val batch: Long, val perModel: Map<EntityModel<*>, Long>)

    private val databaseVersionState = AtomicReference(VersionState(0L, emptyMap()))

    private fun bumpModelVersions(models: List<EntityModel<*>>) {
        if (models.isEmpty()) return
        /**
         * Compare-and-set retry loop that copies the map, increments the models and retries if
         * another thread replaced the state in the meantime. Each increment reads from prev, so a
         * model listed twice is bumped once: [A, A] with A at 3 gives 4.
         */
        while (true) {
            val prev = databaseVersionState.get()
            val nextPerModel = prev.perModel.toMutableMap()
            for (model in models) {
                val cur = prev.perModel[model] ?: 0L
                nextPerModel[model] = cur + 1L
            }
            if (databaseVersionState.compareAndSet(prev, VersionState(prev.batch, nextPerModel))) {
                return
            }
        }
    }

    private fun bumpBatchVersion() {
        while (true) {
            val prev = databaseVersionState.get()
            // Only the batch counter moves; the per-model map is carried over unchanged.
            val next = VersionState(prev.batch + 1L, prev.perModel)
            if (databaseVersionState.compareAndSet(prev, next)) {
                return
            }
        }
    }

    /**
     * Sum of the batch version and the versions of the given models; changes when a relevant model or batch update fires.
     */
    fun databaseVersion(vararg models: EntityModel<*>): Long {
        // Reads a single snapshot, so the sum is consistent. For example, batch 2, A=3 and B=1
        // give databaseVersion(A, B) = 6, and a call with no models returns just the batch
        // counter.
        val state = databaseVersionState.get()
        var sum = state.batch
        for (model in models) {
            sum += state.perModel[model] ?: 0L
        }
        return sum
    }

    fun requestScheduleNotifications() = fire(ScheduleNotificationsRequestEvent)

    /**
     * With replay 0, a subscriber receives only events emitted after it starts collecting. The
     * unbounded extra buffer keeps emit from suspending on slow collectors.
     */
    private val _eventFlow = MutableSharedFlow<DomainEvent>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    /**
     * SupervisorJob keeps a failed emit coroutine from cancelling the scope and the emits launched
     * after it.
     */
    private val mainScope = CoroutineScope(SupervisorJob() + mainDispatcher)

    fun fire(event: DomainEvent) {
        if (event is DatabaseUpdated) {
            bumpModelVersions(listOf(event.model))
        }
        if (event is LocalDatabaseBatchUpdated) {
            bumpBatchVersion()
        }
        // Emission is asynchronous, but the version bumps above have already happened when fire
        // returns.
        mainScope.launch { _eventFlow.emit(event) }
    }

    // --- Level 1 publishers ---
    fun notifyDatabaseChanged(vararg models: EntityModel<*>?) {
        // Null models are skipped for both the bump and the emission.
        bumpModelVersions(models.filterNotNull())
        mainScope.launch {
            models.forEach { m -> m?.let { _eventFlow.emit(DatabaseUpdated(it)) } }
        }
    }

    /**
     * Broadcast a local database batch update and bump the batch version.
     */
    fun notifyLocalDatabaseBatchUpdated() = fire(LocalDatabaseBatchUpdated)

    /**
     * Like [notifyDatabaseChanged] but does not increment [databaseVersion].
     */
    fun notifyDatabaseChangedRefreshOnly(vararg models: EntityModel<*>?) {
        // Subscribers refresh, but a caller comparing databaseVersion sees no change.
        mainScope.launch {
            models.forEach { m -> m?.let { _eventFlow.emit(DatabaseUpdated(it)) } }
        }
    }

    fun notifyLocalDatabaseBatchUpdatedRefreshOnly() {
        mainScope.launch {
            _eventFlow.emit(LocalDatabaseBatchUpdated)
        }
    }

    /**
     * Fires [DataImportDone], then a local database batch update.
     */
    fun notifyDataImportDoneAndLocalDatabaseBatchUpdated() {
        // DataImportDone is fired first, then the batch update; each one is emitted from its own
        // launched coroutine.
        fire(DataImportDone)
        notifyLocalDatabaseBatchUpdated()
    }

    fun notifyItemChanged(item: Item<*>) {
        bumpModelVersions(listOf(item.model))
        mainScope.launch {
            // Inside one coroutine, SingleItemChanged is always emitted before DatabaseUpdated for
            // the same item.
            _eventFlow.emit(SingleItemChanged(item))
            _eventFlow.emit(DatabaseUpdated(item.model))
        }
    }

    fun notifyItemChanged(entity: Entity) {
        notifyItemChanged(entity.toItem())
    }

    fun notifyItemsChanged(vararg items: Item<*>?) {
        // Several items of the same model bump that model once per call, because of how
        // bumpModelVersions reads prev.
        bumpModelVersions(items.filterNotNull().map { it.model })
        mainScope.launch {
            items.forEach { item ->
                item?.let {
                    _eventFlow.emit(SingleItemChanged(it))
                    _eventFlow.emit(DatabaseUpdated(it.model))
                }
            }
        }
    }

    fun notifyItemsChanged(items: List<Item<*>>) = notifyItemsChanged(*items.toTypedArray())

    /**
     * Emits [SingleItemChanged] and [DatabaseUpdated] for each item without bumping [databaseVersion].
     */
    fun notifyItemsChangedRefreshOnly(items: List<Item<*>>) {
        // An empty list returns without launching a coroutine.
        if (items.isEmpty()) return
        mainScope.launch {
            items.forEach {
                _eventFlow.emit(SingleItemChanged(it))
                _eventFlow.emit(DatabaseUpdated(it.model))
            }
        }
    }

    fun notifyEntitiesChanged(entities: List<Entity>) =
        notifyItemsChanged(entities.map { it.toItem() })

    /** Notifies subscribers that embeddings were updated for the given parent. */
    fun notifyEmbeddingsChangedForParent(parentId: String) =
        fire(EmbeddingsChangedForParent(parentId = parentId))

    // --- Subscriptions ---
    fun onEventFlow(): Flow<DomainEvent> = _eventFlow.asSharedFlow()

    /**
     * Filters by the reified type T.
     */
    inline fun <reified T : Any> onEventOfFlow(clazz: KClass<T>): Flow<T> =
        onEventFlow().filterIsInstance<T>()

    /**
     * The && binds tighter than ||, so LocalDatabaseBatchUpdated passes whatever the model is.
     */
    fun onDatabaseUpdatedFlow(model: EntityModel<*>): Flow<Any> = _eventFlow.filter { it is DatabaseUpdated && it.model == model || it is LocalDatabaseBatchUpdated }

    fun onDatabasesUpdatedFlow(vararg model: EntityModel<*>): Flow<Any> = _eventFlow.filter { it is DatabaseUpdated && it.model in model || it is LocalDatabaseBatchUpdated }

    /**
     * Matching uses Item equality, so an equal item instance also matches.
     */
    fun onSingleItemUpdatedFlow(item: Item<*>): Flow<Any> = _eventFlow.filter { (it is SingleItemChanged<*> && it.item == item) || it is LocalDatabaseBatchUpdated }

    fun onItemsUpdatedFlow(items: List<Item<*>>): Flow<Any> = _eventFlow.filter { (it is SingleItemChanged<*> && it.item in items) || it is LocalDatabaseBatchUpdated }

    fun onEmbeddingsChangedForParentFlow(parentId: String): Flow<Any> = _eventFlow.filter { (it is EmbeddingsChangedForParent && it.parentId == parentId) || it is LocalDatabaseBatchUpdated }

    // Reaktive forms of the flows above, for the coordinators that subscribe with Observables.
    fun onDatabaseUpdated(model: EntityModel<*>): Observable<Any> = onDatabaseUpdatedFlow(model).asObservable()

    /**
     * The varargs are spread into the Flow form, so the same filter applies, batch updates
     * included.
     */
    fun onDatabasesUpdated(vararg model: EntityModel<*>): Observable<Any> = onDatabasesUpdatedFlow(*model).asObservable()

    fun onSingleItemUpdated(item: Item<*>): Observable<Any> = onSingleItemUpdatedFlow(item).asObservable()
}
