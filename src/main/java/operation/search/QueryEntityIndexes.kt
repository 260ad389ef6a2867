/*
 * Forwards a query spec to the entity-index repository and returns the matching indexes.
 */
package operation.search

import data.repository.QuerySpec
import entity.EntityIndex

suspend fun  IndexAllEntitiesUpToDate.queryEntityIndexes(spec: QuerySpec): List<EntityIndex> {
    return repositories.entityIndexes.query(spec)
}
