/*
 * Describes guidance version metadata and converts it to and from JSON text through the shared
 * JSON helpers.
 */
package component.backend

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import utils.tryOrNull

@Serializable
data class WhiteboardGuidanceVersionMetadata(
    val latestVersion: String,
    val languages: List<String>,
    val changelog: Map<String, String>
) {

    fun stringify(): String {
        // serializer() is generated for this class by the @Serializable annotation.
        return JSON.stringify(serializer(), this)
    }

    companion object {
        fun fromJsonString(jsonString: String): WhiteboardGuidanceVersionMetadata? {
            // Parsing goes through tryOrNull, so callers receive a nullable result.
            return tryOrNull {
                JSON.parse(
                    serializer(),
                    jsonString
                )
            }
        }
    }
}
