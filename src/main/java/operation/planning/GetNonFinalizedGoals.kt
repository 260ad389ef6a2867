/*
 * Fetches goals matching the optional organizer filter, limited to active and inactive states,
 * converts each to a UI goal concurrently, and splits the results into active and inactive lists.
 * The query runs first, then every conversion must finish before the split.
 */
package operation.planning

import business.data.search.OrganizerFilter
import data.repository.QuerySpec
import entity.support.objective.isActive
import entity.support.objective.isInActive
import entity.support.ui.toUIGoal
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation
import ui.GoalStateFilterOption

data class GetNonFinalizedGoals(
        val filter: OrganizerFilter?,
        val repositories: Repositories
) : Operation {
    suspend fun run(): GetNonFinalizedGoalsResult {
        val goals = repositories.goals.query(
                QuerySpec.goals(filter, listOf(GoalStateFilterOption.Active, GoalStateFilterOption.Inactive))
        )
        // coroutineScope waits for every conversion, and awaitAll keeps the query's order; one
        // failed conversion fails the whole run.
        val uiGoals = coroutineScope {
            goals.map { async { it.toUIGoal(repositories, true) } }.awaitAll()
        }
        // A goal matching neither state check lands in neither list.
        val activeGoals = uiGoals.filter { it.state.isActive() }
        val inactiveGoals = uiGoals.filter { it.state.isInActive() }
        return GetNonFinalizedGoalsResult(activeGoals, inactiveGoals)
    }
}
