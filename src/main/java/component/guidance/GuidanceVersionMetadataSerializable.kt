/*
 * Carries release metadata (a latest version string, a language list and a keyed changelog) and
 * converts it to and from JSON through the shared JSON instance.
 */
package component.guidance

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import utils.tryOrNull

@Serializable
data class GuidanceVersionMetadataSerializable(
    val latestVersion: String,
    val languages:List<String>,
    val changelog:Map<String, String>,

) {
    companion object {
        fun fromJsonString(jsonString:String):GuidanceVersionMetadataSerializable? {
            // Parse failures come back as null rather than an exception, so callers must handle a
            // missing result.
            return tryOrNull {
                JSON.parse(serializer(), jsonString)
            }
        }
    }
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }
}
