/*
 * Counts the normal entries recorded under a detail item, converting it with toItem to build the
 * query.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.single.blockingGet
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetDetailItemEntriesCount(val detailItem: DetailItem, val repositories: Repositories) : Operation {

    fun run(): Int {
            // blockingGet holds the calling thread until the repository count arrives, so run
            // should only be called where blocking is acceptable.
            val count = repositories.entries.count(QueryBuilder.normalEntries(detailItem.toItem())).blockingGet()
            return count.toInt()
    }
}
