/*
 * Holds one event from the UI in serializable form. Param values go through SimpleAnySerializer,
 * and getParam returns null for an absent key.
 */
package org.welvitra.diary.core.presentation.communication

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.SimpleAnySerializer
import presentation.communication.ViewControllerId

@Serializable
data class UIEvent(
    val viewControllerId: ViewControllerId,
    val name: String,
    val params: Map<String, @Serializable(SimpleAnySerializer::class) Any?>
) {
    fun getParam(key: String) = params[key]

    /**
     * The older event parsers read the name under this name.
     */
    val eventName: String get() = name
}
