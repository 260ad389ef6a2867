package org.welvitra.diary.appcore.architecture

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.getAll
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.extensionFunction.toItem

object EventBus {

    /**
     * PublishRelay keeps no history and delivers each event only to the subscribers present at
     * that moment.
     */
    private val eventRelay = PublishRelay.create<DomainEvent>()

    fun onEvent(): Observable<DomainEvent> = eventRelay

    /**
     * ofType both filters and casts, so a subscriber to SingleItemChanged never receives a
     * DatabaseUpdated.
     */
    fun <T> onEventOf(clazz: Class<T>): Observable<T> = eventRelay.ofType(clazz)

    fun fire(event: DomainEvent) {
        eventRelay.accept(event)
    }

    /**
     * Null entries are skipped, so the arguments (a, null, b) fire two DatabaseUpdated events, for
     * a and then for b.
     */
    fun notifyDatabaseChanged(vararg models: EntityModel<*>?) {
        models.forEach {
            if (it != null) {
                eventRelay.accept(DatabaseUpdated(it))
            }
        }
    }

    fun notifyAllDatabaseChanged() {
        // Fires one DatabaseUpdated for each model that EntityModel.getAll returns, in that order.
        EntityModel.getAll().forEach {
            eventRelay.accept(DatabaseUpdated(it))
        }
    }

    fun notifyItemChanged(item: Item<*>) {
        // The item event goes out before its model event, so a listener to both sees the specific
        // change first.
        eventRelay.accept(SingleItemChanged(item))
        eventRelay.accept(DatabaseUpdated(item.model))
    }

    fun notifyItemChanged(entity: Entity) {
        notifyItemChanged(entity.toItem())
    }

    fun notifyItemsChanged(vararg items: Item<*>) {
        items.forEach {
            eventRelay.accept(SingleItemChanged(it))
            eventRelay.accept(DatabaseUpdated(it.model))
        }
    }

    /**
     * Hands out the relay itself, so a caller can accept events or subscribe without the helper
     * filters.
     */
    fun asRelay() = eventRelay

    /**
     * Matching uses equals on the model. The cast to Any lets callers merge this stream with
     * streams of other event types.
     */
    fun onDatabaseUpdated(model: EntityModel<*>): Observable<Any> {
        return onEventOf(DatabaseUpdated::class.java)
                .filter { it.model == model }
                .cast(Any::class.java)
    }

    /**
     * With no models passed, contains is never true, so the stream never emits.
     */
    fun onDatabasesUpdated(vararg model: EntityModel<*>): Observable<Any> {
        return onEventOf(DatabaseUpdated::class.java)
                .filter { model.contains(it.model) }
                .cast(Any::class.java)
    }

    fun onSingleItemUpdated(item: Item<*>): Observable<Any> {
        return onEventOf(SingleItemChanged::class.java)
                .filter { it.item == item }
                .cast(Any::class.java)
    }

    /**
     * Emits for every SyncFinished, whatever its syncDetail.
     */
    fun onSyncFinished(): Observable<Any> {
        return onEventOf(SyncFinished::class.java)
                .cast(Any::class.java)
    }
}
