/*
 * Process-wide bus that broadcasts AppEvents, fired on the main thread, to current collectors.
 * fire emits into one shared flow without suspending; collectors subscribe with onEventFlow or
 * filter by type with onEventOfFlow. With no replay, each collector sees only events fired after
 * it starts collecting.
 */
package org.welvitra.diary.core.component.app

import common.isMainThread
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlin.reflect.KClass

object AppEventBus {

    /**
     * The unbounded buffer with DROP_OLDEST lets tryEmit always succeed, so fire never suspends.
     */
    private val _eventFlow = MutableSharedFlow<AppEvent>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    fun onEventFlow(): Flow<AppEvent> = _eventFlow.asSharedFlow()
    inline fun <reified T : Any> onEventOfFlow(clazz: KClass<T>): Flow<T> = onEventFlow().filterIsInstance<T>()

    fun fire(event: AppEvent) {
        if (!isMainThread()) throw IllegalArgumentException("AppEventBus fire while not on main thread: $event")
        _eventFlow.tryEmit(event)
    }
}
