/*
 * Link to the Flutter side. Callers register handlers for raw method calls, platform actions and
 * UI events, and send arguments to a view by id.
 */
package app.ixbetro.ixbetro.communication

import app.ixbetro.ixbetro.architecture.PlatformAction
import org.welvitra.diary.core.presentation.communication.UIEvent

interface FlutterMethodChannel {

    fun setMethodHandler(handler: (String, Map<String, Any?>) -> Any?)

    fun setPlatformActionMethodHandler(handler: (PlatformAction) -> Unit)

    fun setUIEventMethodHandler(handler: (UIEvent) -> Unit)

    fun invokeViewMethod(viewId: String, args: Map<String, Any?>)

}
