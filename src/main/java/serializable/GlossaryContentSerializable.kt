package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.architecture.Excluded
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import utils.tryOrNull

/**
 * Serializable data class for glossary content JSON.
 * Contains all glossary terms for a specific language version.
 */
@Serializable
@Excluded
data class GlossaryContentSerializable(
    val version: String,
    val language: String,
    val terms: Map<String, GlossaryTermDataSerializable>
) {
    companion object {
        /**
         * Callers must handle a null result. version, language and terms have no defaults, so JSON
         * lacking any of them cannot decode.
         */
        fun fromJsonString(jsonString: String): GlossaryContentSerializable? = tryOrNull {
            JSON.parse(serializer(), jsonString)
        }
    }

    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }
}
