/*
 * Queries trackers matching the schema-below-2 condition and writes that whole list back in a
 * single saveToLocal call, passing false as its flag.
 */
package component.sync.migration

import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

// Re-saves trackers stored with a schema below 2.
class MigrateTrackers(val repositories: Repositories) : Operation {
    suspend fun run() {
        val schema2TrackersNeedToMigrate = repositories.trackers.queryDeprecated(QueryBuilder.schemaLessThan(2))
        repositories.trackers.saveToLocal(schema2TrackersNeedToMigrate, false)
    }
}
