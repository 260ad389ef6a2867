/*
 * Events passed to onEvent travel over an unbuffered channel to collectors started by
 * debounceEvent, all in one main-dispatcher scope until destroy cancels it.
 */
package presentation.support

import common.mainDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.welvitra.diary.core.component.architecture.Event

class EventChanneling<T: Event> {
    val scope: CoroutineScope = CoroutineScope(mainDispatcher)
    private val channel: Channel<T> = Channel()

    /**
     * Only R events reach action, and only those followed by millis of quiet; with 300, three
     * events 100 ms apart deliver just the third.
     */
    inline fun <reified R: T> debounceEvent(millis: Long, crossinline action: (R) -> Unit) {
        scope.launch {
            getFlow().filterIsInstance<R>().debounce(millis).collect {
                action(it)
            }
        }
    }

    /**
     * Stops every collector and any send still waiting.
     */
    fun destroy() {
        scope.cancel()
    }

    fun getFlow(): Flow<T> {
        return channel.consumeAsFlow().flowOn(mainDispatcher)
    }

    /**
     * Sending from a new coroutine keeps the caller from suspending until a receiver takes the
     * event.
     */
    fun onEvent(event: T) {
        scope.launch {
            channel.send(event)
        }
    }
}
