/*
 * Adapts a Flutter MethodChannel to the app's FlutterMethodChannel interface. Calls coming from
 * Dart go to one Kotlin handler, either as a parsed UIEvent or as a method name with an argument
 * map. invokeViewMethod sends calls back to Dart under a view controller's string id.
 */
package app.ixbetro.communication

import io.flutter.plugin.common.MethodChannel
import org.welvitra.diary.core.presentation.communication.UIEvent
import presentation.communication.FlutterMethodChannel
import presentation.communication.ViewControllerId

class FlutterMethodChannelImpl(val methodChannel: MethodChannel): FlutterMethodChannel {
    override fun setUIEventMethodHandler(handler: (UIEvent) -> Unit)  {
        methodChannel.setMethodCallHandler { call, result ->
            val uiEvent = call.toUIEvent()
            handler(uiEvent)
            result.success(null)
        }
    }

    override fun setMethodHandler(handler: (String, Map<String, Any?>) -> Any?) {
        methodChannel.setMethodCallHandler { call, result ->
            val method = call.method
            val arguments = call.arguments as Map<String, Any?>? ?: mapOf()
            // Only map results reach Dart; any other return value, including null, is answered
            // with null.
            val r = handler(method, arguments) as? Map<*, *>
            result.success(r)
        }
    }

    override fun invokeViewMethod(viewControllerId: ViewControllerId, args: Map<String, Any?>) {
        methodChannel.invokeMethod(viewControllerId.asStringId, args)
    }

}
