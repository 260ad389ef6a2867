/*
 * Attaches an objective as an organizer to planner items linked to given subtask trees. Each root
 * id is expanded to every node id in its tree, and planner items found for any of those ids are
 * gathered once each. Those that are Organizable and do not yet list the objective get it appended
 * and are saved through SaveScheduledItem, whose results are joined into one.
 */
package operation.subtask

import entity.Embedding
import entity.Objective
import entity.Organizable
import entity.support.Item
import entity.support.ui.getAllNodes
import entity.support.ui.toUISubtaskNode
import operation.UpdateEntityResult
import operation.join
import operation.scheduler.SaveScheduledItem
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import utils.containId

class AddObjectiveAsOrganizerToPlannerItemsWithSubtasks(
    val rootNodes: List<String>,
    objective: Item<out Objective>,
    val repositories: Repositories,
) : Operation {

    val objective: Item<Objective> = objective

    suspend fun run(): UpdateEntityResult {
        // No roots means no repository lookups and an empty result.
        if (rootNodes.isEmpty()) return UpdateEntityResult.empty()

        val allIds = expandToAllSubtaskIds()

        // One planner item can match several subtask ids, so duplicates are dropped by id.
        val planners = allIds
            .map { FindPlannerItemsWithSubtask(it, repositories).run() }
            .flatten()
            .distinctBy { it.id }

        // Keep each planner item together with its Organizable view
        val scheduleResults = planners
            .mapNotNull { planner -> (planner as? Organizable)?.let { planner to it } }
            .filter { (_, organizable) -> !organizable.organizers.containId(objective.id) }
            .map { (planner, organizable) ->
                SaveScheduledItem(
                    planner.update(repositories) {
                        // The filter above keeps the objective from being added twice.
                        organizers = organizable.organizers + objective
                    },
                    repositories
                ).run()
            }

        return scheduleResults.join()
    }

    private suspend fun expandToAllSubtaskIds(): List<String> {
        val results = rootNodes.map { rootId ->
            val root = repositories.embeddings.getItemCast<Embedding.SubtaskNode>(rootId)?.toUISubtaskNode(repositories)
            // A root that does not load as a subtask node still counts, as its own id alone.
            val nodes = root?.getAllNodes() ?: return@map listOf(rootId)
            nodes.map { it.entityId }
        }
        // Trees can overlap, so shared ids are searched only once.
        return results.flatten().distinct()
    }
}
