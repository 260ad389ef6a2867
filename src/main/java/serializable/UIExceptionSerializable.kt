/*
 * Serializable carrier for a UI error's message and stack trace text, which encodes itself to JSON
 * and rebuilds the UI exception from both strings.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import presentation.UIException

@Serializable
data class UIExceptionSerializable(
    val message: String,
    val stackTrace: String
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }
    fun toUIException(): UIException {
        return UIException(this.message, this.stackTrace)
    }
}
