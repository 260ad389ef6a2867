/*
 * Tests FlutterMethodChannelImpl over a MethodChannel on a DartExecutor's binary messenger, where
 * callFromDart sends calls in as the Dart side would. One test checks that a call named by a view
 * controller id becomes a UIEvent for the UI event handler and is answered with null. The other
 * checks that a generic method handler gets an empty map for null arguments, and that only map
 * results are sent back.
 */
package app.ixbetro.communication

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.welvitra.diary.core.presentation.communication.UIEvent
import presentation.communication.ViewControllerId

/** The program's bridge to the Flutter side, with the engine stand-in playing the Dart side. */
class FlutterMethodChannelImplTest {

    private val dart = DartExecutor()
    /**
     * Each callFromDart below uses this same channel name; a call under any other name would reach
     * no handler.
     */
    private val channel = FlutterMethodChannelImpl(MethodChannel(dart.binaryMessenger, "app.ixbetro.ixbetro.event"))

    /**
     * Records each answer in arrival order; notImplemented is stored as a string so it would show
     * up in the comparison.
     */
    private fun answers(into: MutableList<Any?>) = object : MethodChannel.Result {
        override fun success(result: Any?) { into += result }
        override fun notImplemented() { into += "notImplemented" }
    }

    @Test
    fun aCallFromDartReachesTheHandlerAsTheViewsEventAndIsAnswered() {
        val events = mutableListOf<UIEvent>()
        channel.setUIEventMethodHandler { events += it }
        val answered = mutableListOf<Any?>()

        dart.callFromDart("app.ixbetro.ixbetro.event",
            MethodCall("Main-7", mapOf("name" to "RefreshEvent", "params" to mapOf("day" to 3))), answers(answered))

        // The method name "Main-7" yields controller "Main" and id "7"; the "name" and "params"
        // entries of the arguments fill the event's name and parameters.
        assertEquals(listOf(UIEvent(ViewControllerId("Main", "7"), "RefreshEvent", mapOf("day" to 3))), events)
        assertEquals(listOf<Any?>(null), answered)
    }

    @Test
    fun aMethodHandlerGetsEmptyArgumentsForNoneAndOnlyAMapAnswerGoesBack() {
        val seen = mutableListOf<Pair<String, Map<String, Any?>>>()
        channel.setMethodHandler { method, arguments -> seen += method to arguments; if (method == "get") mapOf("a" to 1) else "not a map" }
        val answered = mutableListOf<Any?>()

        dart.callFromDart("app.ixbetro.ixbetro.event", MethodCall("get", null), answers(answered))
        dart.callFromDart("app.ixbetro.ixbetro.event", MethodCall("other", mapOf("b" to 2)), answers(answered))

        // The null arguments of "get" reach the handler as an empty map, while the map of "other"
        // arrives unchanged.
        assertEquals(listOf("get" to emptyMap<String, Any?>(), "other" to mapOf("b" to 2)), seen)
        // "get" returns a map, which goes back unchanged; "other" returns a string, so the caller
        // receives null.
        assertEquals(listOf<Any?>(mapOf("a" to 1), null), answered)
    }
}
