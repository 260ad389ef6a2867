/*
 * Saves an organizer and returns it in an UpdateEntityResult. If the organizer contains media, its
 * container relationships are updated first. Its item is then passed to UpdateLastUsedAiding, and
 * only after that is the organizer written.
 */
package operation.entity

import entity.ContainMedia
import entity.Organizer
import entity.toItem
import operation.UpdateEntityResult
import operation.aiding.UpdateLastUsedAiding
import operation.relationship.UpdateRelationshipsOfContainer
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.save
import org.welvitra.diary.core.operation.Operation

class SaveOrganizer(val entity: Organizer,
                    val repositories: Repositories) : Operation {

        suspend fun run(): UpdateEntityResult {
                repositories.getItem(entity.toItem())
                if (entity is ContainMedia) {
                        // This step runs before the organizer is saved and only for organizers
                        // that hold media, so other organizers skip relationship work.
                        UpdateRelationshipsOfContainer(entity, repositories).run()
                }

                UpdateLastUsedAiding(listOf(entity.toItem()), repositories).run()
                repositories.save(entity)

                return UpdateEntityResult(entity)
        }
}
