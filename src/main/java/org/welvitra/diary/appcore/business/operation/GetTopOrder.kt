/*
 * Reads the order value of the first entity of one model under the order sort, giving 0.0 when the
 * repository returns none.
 */
package org.welvitra.diary.appcore.business.operation

import entity.Orderable
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.operation.Operation

class GetTopOrder(ofModel: EntityModel<out Orderable>,
                  val repositories: Repositories): Operation {
    /**
     * Casts the covariant model to EntityModel<Orderable> so it can be passed to forModel; the
     * cast is unchecked.
     */
    val ofModel = ofModel as EntityModel<Orderable>
    suspend fun run(): Double {
        val repo = repositories.forModel(ofModel)
        val topOrderable = repo.firstDeprecated(QueryBuilder.sortByOrder())
        return topOrderable?.order ?: 0.0
    }
}
