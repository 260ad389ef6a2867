// Stand-in for Flutter's io.flutter.plugin.common.MethodChannel (the Flutter engine is not served).
package io.flutter.plugin.common

/**
 * A named channel on [messenger]: calls from the Dart side go to the handler set here, and
 * [invokeMethod] hands calls to the Dart side.
 */
class MethodChannel(val messenger: BinaryMessenger, val name: String) {

    /** Replaces the channel's single handler; null removes it. */
    fun setMethodCallHandler(handler: MethodCallHandler?) {
        messenger.setMessageHandler(name, handler)
    }

    fun invokeMethod(method: String, arguments: Any?) {
        invokeMethod(method, arguments, null)
    }

    fun invokeMethod(method: String, arguments: Any?, callback: Result?) {
        messenger.send(name, MethodCall(method, arguments), callback)
    }

    /** The answer to one call. */
    interface Result {
        fun success(result: Any?)
        fun notImplemented()
    }

    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }
}
