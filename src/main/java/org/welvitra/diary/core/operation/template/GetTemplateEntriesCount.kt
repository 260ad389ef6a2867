/*
 * Counts the timeline records that QueryBuilder.normalEntries selects for the template's item
 * through the repository's countDeprecated query, and returns that count as a Long.
 */
package org.welvitra.diary.core.operation.template

import entity.Template
import entity.toItem
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class GetTemplateEntriesCount(
        val template: Template,
        val repositories: Repositories
) : Operation {
    suspend fun run(): Long {
        return repositories.timelineRecords.countDeprecated(spec = QueryBuilder.normalEntries(itemsOf = template.toItem()))
    }
}
