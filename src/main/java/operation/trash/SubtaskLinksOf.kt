/*
 * Runs one relationships-repository query built by subtaskLinksOfSubtask for a single subtask id,
 * and collectSubtaskLinks starts one concurrent call per subtask.
 */
package operation.trash

import data.repository.QuerySpec
import entity.Relationship

internal suspend fun CollectCascadeData.subtaskLinksOf(subtaskId: String): List<Relationship> =
    repositories.relationships.query(QuerySpec.subtaskLinksOfSubtask(subtaskId))
