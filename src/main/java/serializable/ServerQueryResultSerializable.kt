/*
 * Holds the serializable form of a server query result, a list of serializable entities plus an
 * optional nextPage string, and converts it to JSON text or back to the domain ServerQueryResult.
 */
package serializable

import component.sync.ServerQueryResult
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.architecture.Excluded
import org.welvitra.diary.core.component.stringify

@Serializable
@Excluded

data class ServerQueryResultSerializable(
        val entities: List<ServerEntitySerializable>,
        val nextPage: String? = null
) {
    /**
     * Encodes this instance using the shared JSON configuration and the serializer generated for
     * this class.
     */
    fun stringify() = stringify(JSON, serializer(), this)
    fun toServerQueryResult(): ServerQueryResult {
        // Entities are converted in list order, and nextPage is copied as is, including null.
        return ServerQueryResult(entities = entities.map { it.toServerEntity() }, nextPage = nextPage)
    }
}
