/*
 * Bridges a Flutter MethodChannel to FlutterMethodChannel, passing incoming calls to Kotlin
 * handlers and sending outgoing calls named by a view controller id. Both setters install the
 * channel's single call handler, so whichever runs later replaces the earlier one.
 */
package app.ixbetro.ixbetro.communication

import io.flutter.plugin.common.MethodChannel
import org.welvitra.diary.core.presentation.communication.UIEvent
import presentation.communication.FlutterMethodChannel
import presentation.communication.ViewControllerId

class FlutterMethodChannelImpl(val methodChannel: MethodChannel) : FlutterMethodChannel {
    override fun setUIEventMethodHandler(handler: (UIEvent) -> Unit) {
        methodChannel.setMethodCallHandler { methodCall, result ->
            handler(methodCall.toUIEvent())
            // Replies null to Flutter once the handler returns.
            result.success(null)
        }
    }

    override fun setMethodHandler(handler: (name: String, params: Map<String, Any?>) -> Any?) {
        methodChannel.setMethodCallHandler { methodCall, result ->
            val response = handler(methodCall.method, methodCall.arguments as Map<String, Any?>? ?: mapOf())
            // Any response that is not a map reaches Flutter as null.
            result.success((response as? Map<String, Any?>?))
        }
    }

    override fun invokeViewMethod(viewControllerId: ViewControllerId, args: Map<String, Any?>) {
        methodChannel.invokeMethod(viewControllerId.asStringId, args)
    }
}
