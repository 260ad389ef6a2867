/*
 * Bridge to the Flutter side: sends arguments to one view controller, and registers separate
 * handlers for raw method calls and for UIEvent values.
 */
package presentation.communication

import org.welvitra.diary.core.presentation.communication.UIEvent

interface FlutterMethodChannel {
    fun invokeViewMethod(viewControllerId: ViewControllerId, args: Map<String, Any?>)
    fun setMethodHandler(handler: (method: String, args: Map<String, Any?>) -> Any?)
    fun setUIEventMethodHandler(handler: (UIEvent) -> Unit)
}
