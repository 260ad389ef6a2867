// Stand-in for Flutter's io.flutter.embedding.engine.dart.DartExecutor (the Flutter engine is not served).
package io.flutter.embedding.engine.dart

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.ConcurrentHashMap

/**
 * The messenger of one engine. No Dart code runs here: whatever plays the Dart side (a test, an
 * example) sends calls in with [callFromDart] and receives the platform side's invokeMethod calls
 * through [dartSide]. Calls are delivered at once, on the calling thread.
 */
class DartExecutor : BinaryMessenger {

    /** Receives a call that the platform side sent to the Dart side on [channel]. */
    fun interface DartSide {
        fun onMethodCall(channel: String, call: MethodCall, result: MethodChannel.Result?)
    }

    private val handlers = ConcurrentHashMap<String, MethodChannel.MethodCallHandler>()

    /**
     * What plays the Dart side. While it is null nothing listens there, and a sent call is answered
     * notImplemented, as Flutter answers a call that no Dart handler takes.
     */
    @Volatile
    var dartSide: DartSide? = null

    val binaryMessenger: BinaryMessenger
        get() = this

    override fun setMessageHandler(channel: String, handler: MethodChannel.MethodCallHandler?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }

    override fun send(channel: String, call: MethodCall, callback: MethodChannel.Result?) {
        val dart = dartSide
        if (dart == null) callback?.notImplemented() else dart.onMethodCall(channel, call, callback)
    }

    /**
     * Plays the Dart side calling [call] on [channel]: the handler registered for the channel runs and
     * answers through [result]; with no handler registered, [result] gets notImplemented.
     */
    fun callFromDart(channel: String, call: MethodCall, result: MethodChannel.Result) {
        val handler = handlers[channel]
        if (handler == null) result.notImplemented() else handler.onMethodCall(call, result)
    }
}
