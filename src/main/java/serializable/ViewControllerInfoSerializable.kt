/*
 * Serializable form of ViewControllerInfo, holding an id, an optional parent id and a parameter
 * map, with each id nested as ViewControllerIdSerializable; it turns back into ViewControllerInfo
 * through the ids' own converters.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.SimpleAnySerializer
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.presentation.communication.ViewControllerInfo

/**
 * Params defaults to an empty map, and each of its values is encoded with SimpleAnySerializer.
 */
@Serializable
data class ViewControllerInfoSerializable (val id: ViewControllerIdSerializable,
                                           val parent: ViewControllerIdSerializable? = null,
                                           val params: Map<String, @Serializable(with = SimpleAnySerializer::class) Any?> = mapOf()) {

    fun stringify():String = stringify(JSON, serializer(), this)

    fun toViewControllerInfo(): ViewControllerInfo = ViewControllerInfo(id.toViewControllerId(), parent?.toViewControllerId(), params as Map<String, Any>)
}
