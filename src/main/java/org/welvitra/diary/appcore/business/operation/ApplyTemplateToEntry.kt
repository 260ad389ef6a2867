/*
 * Applies an entry template to an existing timeline record. It loads both items, replaces the
 * title and body with the template's, merges the organizers, stamps the template id, then rebuilds
 * the record through TimelineRecordFactory with the repositories' encryption flag and saves it.
 */
package org.welvitra.diary.appcore.business.operation

import entity.Template
import entity.entityData.toData
import org.welvitra.diary.appcore.component.factory.TimelineRecordFactory
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class ApplyTemplateToEntry(
        val templateId: String,
        val entryId: String,
        val repositories: Repositories
) : Operation {
    suspend fun run() {
        // A missing template, a missing record or a non-Entry template ends the run quietly, with
        // nothing saved.
        val tmpl = repositories.templates.getItem(templateId) ?: return
        if (tmpl is Template.Entry) {
            val original = repositories.timelineRecords.getItem(entryId) ?: return
            val originalData = original.toData()

            val title = tmpl.entryTitle
            val note = tmpl.entryBody
            // Original organizers come first and duplicates are dropped, so [a, b] plus [b, c]
            // gives [a, b, c].
            val organizers = (original.organizers + tmpl.allOrganizers).distinct()
            val data = originalData.copy(
                    title = title,
                    organizers = organizers,
                    template = tmpl.id,
                    body = note
            )
            // Passing entryId back in keeps the rebuilt record under the same id as the one that
            // was loaded.
            val record = TimelineRecordFactory.fromData(
                    data = data,
                    id = entryId,
                    encryption = repositories.shouldEncrypt
            )
            repositories.timelineRecords.save(record)

        }
    }
}
