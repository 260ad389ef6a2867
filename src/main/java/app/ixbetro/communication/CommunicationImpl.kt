/*
 * Turns a Flutter method call into a UIEvent, using the call's method name as the view controller
 * id.
 */
package app.ixbetro.communication

import io.flutter.plugin.common.MethodCall
import org.welvitra.diary.core.presentation.communication.UIEvent
import presentation.communication.ViewControllerId

fun MethodCall.toUIEvent(): UIEvent {
    return UIEvent(
            viewControllerId = ViewControllerId.fromStringId(this.method),
            name = this.argument<Any>("name")!! as String,
            params = this.argument<Map<String, Any?>>("params") ?: mapOf()
    )
}
