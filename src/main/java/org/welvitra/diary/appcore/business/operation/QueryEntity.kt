/*
 * Wraps one deprecated query on a single repository as an operation and returns whatever
 * queryDeprecated yields for the given spec.
 */
package org.welvitra.diary.appcore.business.operation

import entity.Entity
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.operation.Operation

class QueryEntity<T: Entity>(val querySpec: OldQuerySpec, val repository: Repository<out T>): Operation {

    suspend fun run() = repository.queryDeprecated(querySpec)

}
