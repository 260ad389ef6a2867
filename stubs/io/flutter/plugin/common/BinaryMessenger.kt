// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger (the Flutter engine is not served).
package io.flutter.plugin.common

/**
 * Carries method-channel traffic between the platform (Kotlin) side and the Dart side. The real
 * messenger carries encoded bytes to the Dart VM; there is no Dart VM here, so calls travel as
 * [MethodCall] objects. [io.flutter.embedding.engine.dart.DartExecutor] implements it and holds the
 * hooks through which a test or an example plays the Dart side.
 */
interface BinaryMessenger {
    /** Registers [handler] for calls arriving from the Dart side on [channel]; null removes it. */
    fun setMessageHandler(channel: String, handler: MethodChannel.MethodCallHandler?)

    /** Sends [call] to the Dart side of [channel]; [callback], if any, gets the Dart side's answer. */
    fun send(channel: String, call: MethodCall, callback: MethodChannel.Result?)
}
