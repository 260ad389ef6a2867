/*
 * Maps the core Color to a serializable form and back, carrying only its hex string.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.support.Color

@Serializable
data class RDColor(val hexValue: String)

fun Color.toRD() = RDColor(hexValue)
fun RDColor.toCore() = Color(hexValue)
