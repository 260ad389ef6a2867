/*
 * Serializable copy of a ViewControllerId's view type and optional differentiator, which can be
 * turned back into a ViewControllerId.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import presentation.communication.ViewControllerId

@Serializable
data class ViewControllerIdSerializable (val viewType: String, val differentiator: String? = null) {

    /**
     * Encodes through the shared JSON instance and this class's generated serializer.
     */
    fun stringify():String = stringify(JSON, serializer(), this)

    fun toViewControllerId(): ViewControllerId = ViewControllerId(viewType, differentiator)
}
