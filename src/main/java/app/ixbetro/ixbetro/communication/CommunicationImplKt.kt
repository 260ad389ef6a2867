/*
 * Turns a Flutter MethodCall into a UIEvent, taking the view controller id from the method name.
 */
package app.ixbetro.ixbetro.communication

import io.flutter.plugin.common.MethodCall
import org.welvitra.diary.core.presentation.communication.UIEvent
import presentation.communication.ViewControllerId

internal fun MethodCall.toUIEvent(): UIEvent {
    // A missing "name" argument throws NullPointerException through !!, and missing "params"
    // become an empty map.
    return UIEvent(ViewControllerId.fromStringId(method), argument<String>("name")!!, argument("params") ?: mapOf())
}
