/*
 * Holds one glossary entry that is read from or written to JSON through the shared JSON component.
 * Title and definition are required, while usage, relatedTerms and url fall back to null or an
 * empty list when the JSON omits them.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.architecture.Excluded
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import utils.tryOrNull

/**
 * Serializable data class for JSON parsing.
 */
@Serializable
@Excluded
data class GlossaryTermDataSerializable(
    val title: String,
    val definition: String,
    val usage: String? = null,
    val relatedTerms: List<String> = emptyList(),
    val url: String? = null
) {
    companion object {
        fun fromJsonString(jsonString: String): GlossaryTermDataSerializable? = tryOrNull {
            JSON.parse(serializer(), jsonString)
        }
    }

    /**
     * Uses the same generated serializer as fromJsonString, so its output can be parsed back by
     * that method.
     */
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }
}
