/*
 * Counts the normal entries recorded under a template, converting it with toItem to build the
 * query.
 */
package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.single.blockingGet
import org.welvitra.diary.appcore.entity.Template
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetTemplateEntriesCount(val template: Template, val repositories: Repositories) : Operation {

    fun run(): Int {
            // blockingGet holds the calling thread until the count arrives, so run should only be
            // called where waiting is acceptable.
            val count = repositories.entries
                    .count(QueryBuilder.normalEntries(template.toItem())).blockingGet()
            return count.toInt()
    }
}
