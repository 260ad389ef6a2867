/*
 * Adds the target organizer to the timeline entries, notes, jiFiles and templates that queries
 * find for the source organizer, handling one repository after another. Each block queries its
 * repository, rewrites each entity's organizer list through update, saves that batch and stores a
 * result. The per-block results are joined into one.
 */
package operation.organizing

import business.data.search.toOrganizerFilter
import data.repository.QuerySpec
import entity.Organizer
import entity.TimelineRecord
import entity.support.Item
import operation.UpdateEntityResult
import operation.join
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import ui.ArchiveFilter

class TransferOrganizableToNewOrganizer(
    val from: Item<Organizer>,
    val to: Item<Organizer>,
    val repositories: Repositories
) : Operation {

    suspend fun run(): UpdateEntityResult {
        val results: MutableList<UpdateEntityResult> = ArrayList()
        // One filter built from the source organizer serves the note, jiFiles and template
        // queries; the timeline query takes from directly.
        val filter = from.toOrganizerFilter()

        repositories.timelineRecords.run {
            // Records of any other subtype returned by the query are dropped and left unchanged.
            val timelineRecords = query(QuerySpec.normalEntriesOfOrganizer(from)).filterIsInstance<TimelineRecord.Entry>()
            save(timelineRecords.map {
                it.update(repositories) {
                    // The source organizer stays in the list; distinct drops a repeat, so [A, B]
                    // plus B becomes [A, B].
                    organizers = organizers.plus(to).distinct()
                }
            })
            results += UpdateEntityResult.entities(timelineRecords)
        }

        repositories.notes.run {
            val notes = query(QuerySpec.allNotes(filter, null, true))
            save(notes.map {
                it.update(repositories) {
                    organizers = organizers.plus(to).distinct()
                }
            })
            results += UpdateEntityResult.entities(notes)
        }

        repositories.jiFiles.run {
            val jiFiles = query(QuerySpec.jIFilesOfOrganizer(filter, ArchiveFilter.All))
            save(jiFiles.map {
                it.update(repositories) {
                    organizers = organizers.plus(to).distinct()
                }
            })
            results += UpdateEntityResult.entities(jiFiles)
        }

        repositories.templates.run {
            val templates = query(QuerySpec.templates(filter))
            save(templates.map {
                it.update(repositories) {
                    organizers = organizers.plus(to).distinct()
                }
            })
            results += UpdateEntityResult.entities(templates)
        }

        // Merges the four results in the order the blocks ran.
        return results.join()
    }
}
