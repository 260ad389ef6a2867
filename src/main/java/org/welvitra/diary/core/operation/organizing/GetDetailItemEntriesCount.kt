/*
 * Counts the normal timeline entries for an organizer, turned into an item, and returns the count
 * as a Reaktive Single.
 */
package org.welvitra.diary.core.operation.organizing

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single

import entity.Organizer
import entity.toItem

import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetDetailItemEntriesCount(
        val organizer: Organizer,
        val repositories: Repositories
): Operation {
    fun run(): Single<Long> {
        // The suspend repository count runs inside singleFromCoroutine, which adapts its result to
        // the Single.
        return singleFromCoroutine { repositories.timelineRecords.countDeprecated(QueryBuilder.normalEntries(organizer.toItem())) }
    }
}
