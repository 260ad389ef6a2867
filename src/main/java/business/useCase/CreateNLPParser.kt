package business.useCase

import component.nlp.NLPParser
import data.repository.QuerySpec
import entity.Organizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * The parser of the planner title line, knowing the organizers that are not archived and the day
 * blocks; the repositories are read in parallel.
 */
internal suspend fun CoroutineScope.createNLPParser(useCase: NLPUseCase.LoadNLPParser): NLPParser {
    val repositories = useCase.repositories
    val organizers = listOf(repositories.areas, repositories.projects, repositories.activities, repositories.labels, repositories.people, repositories.tasks, repositories.goals)
        .map { async { it.query(QuerySpec.allItems()) } }
        .awaitAll()
        .flatten()
        .filterIsInstance<Organizer>()
        .filter { !it.archived }
    return NLPParser(organizers, repositories.dayBlockInfos.query(QuerySpec.allItems()))
}
