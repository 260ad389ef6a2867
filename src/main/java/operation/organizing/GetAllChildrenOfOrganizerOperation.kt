/*
 * Collects the organizers nested under one organizer, down to a fixed number of levels. run loads
 * the organizer and hands it to findAllFor. findAllFor queries the direct children allowed by the
 * parent's model, then expands every child concurrently with one level fewer. querySpec builds
 * each per-model query: labels match on their parent, parents or categories fields, and other
 * models match on the parent model's organizer field. An optional archived filter is added, which
 * tasks and goals skip.
 */
package operation.organizing

import data.repository.QueryCondition
import data.repository.QuerySpec
import entity.Organizer
import entity.support.Item
import entity.support.toItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.localDatabaseOrganizerQueryFiled
import org.welvitra.diary.appcore.entity.support.GoalModel
import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.OrganizerModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.forModel
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.model
import org.welvitra.diary.core.operation.Operation
import serializable.toSerializable

@Suppress("unused")
class GetAllChildrenOfOrganizerOperation(
        val organizer: Item<Organizer>,
        val repositories: Repositories
): Operation {

    /**
     * The default of 2 returns children and grandchildren. A value of 0 returns an empty list, and
     * an organizer missing from the repositories also yields an empty list.
     */
    suspend fun run(numberOfLevel: Int = 2, includeArchived: Boolean = true): List<Organizer> {
        val organizer = repositories.getItem(organizer) ?: return listOf()
        // distinct runs first, so minus (which drops only the first equal element) removes the
        // root even if a cycle brought it back as a descendant.
        return findAllFor(organizer, numberOfLevel, includeArchived).distinct() - organizer
    }

    /**
     * Depth equals remainingLevel. At 2, the parent's children are queried and each is expanded at
     * 1, which queries grandchildren and expands them at 0, returning nothing.
     */
    private suspend fun findAllFor(parent: Organizer, remainingLevel: Int, includeArchived: Boolean): List<Organizer> {
        if (remainingLevel == 0) return emptyList()

        // Models without a branch here, such as habits and trackers, have no children and end
        // their branch.
        val children: List<Organizer> = when (parent.model()) {
            ProjectModel -> queryForModels(listOf(ProjectModel, ActivityModel, LabelModel, TaskModel, GoalModel, HabitModel, TrackerModel), ProjectModel, parent.id, includeArchived)
            ActivityModel -> queryForModels(listOf(ProjectModel, ActivityModel, LabelModel, TaskModel, GoalModel, HabitModel, TrackerModel), ActivityModel, parent.id, includeArchived)
            AreaModel -> queryForModels(listOf(ProjectModel, ActivityModel, LabelModel, PersonModel, PlaceModel, TaskModel, GoalModel, TrackerModel, HabitModel), AreaModel, parent.id, includeArchived)
            LabelModel -> queryForModels(listOf(ProjectModel, ActivityModel, LabelModel, PersonModel, PlaceModel, TaskModel, GoalModel, TrackerModel, HabitModel), LabelModel, parent.id, includeArchived)
            PersonModel -> queryForModels(listOf(ProjectModel, ActivityModel, TaskModel, GoalModel, TrackerModel, HabitModel), PersonModel, parent.id, includeArchived)
            PlaceModel -> queryForModels(listOf(ProjectModel, ActivityModel, TaskModel, GoalModel, HabitModel, TrackerModel), PlaceModel, parent.id, includeArchived)
            TaskModel -> queryForModels(listOf(TaskModel, HabitModel, TrackerModel), TaskModel, parent.id, includeArchived)
            GoalModel -> queryForModels(listOf(TaskModel, GoalModel, HabitModel, TrackerModel), GoalModel, parent.id, includeArchived)
            else -> listOf()
        }

        // coroutineScope waits for every async branch, and a failure in one cancels the rest and
        // is rethrown. Direct children come first, then each child's descendants in child order.
        return (children + coroutineScope {
            children.map {
                async { findAllFor(it, remainingLevel - 1, includeArchived) }
            }.awaitAll()
        }.flatten()).distinct()
    }

    /**
     * Repositories are queried one model at a time and their results concatenated. The unchecked
     * cast assumes each query returns Organizer entities.
     */
    private suspend fun queryForModels(childModels: List<EntityModel<*>>, parentModel: EntityModel<*>, parentId: String, includeArchived: Boolean): List<Organizer> {
        val result: MutableCollection<Any?> = mutableListOf()
        for (childModel in childModels) {
            result.addAll(repositories.forModel(childModel).query(querySpec(parentModel, childModel, parentId, includeArchived)))
        }
        @Suppress("UNCHECKED_CAST")
        return result as List<Organizer>
    }

    private fun querySpec(parentModel: EntityModel<*>, childModel: EntityModel<*>, parentId: String, includeArchived: Boolean): QuerySpec {
        // A label counts as a child if its parent equals the serialized parent item, or if
        // parentId appears in its parents or categories.
        val fieldAndCondition = if (childModel == LabelModel) {
            QueryCondition.or(
                    QueryCondition.equal("parent", parentId.toItem(parentModel).toSerializable().stringify()),
                    QueryCondition.contain("parents", parentId),
                    QueryCondition.contain("categories", parentId)
            )
        } else {
            QueryCondition.contain((parentModel as OrganizerModel<*>).localDatabaseOrganizerQueryFiled, parentId, false)
        }
        // A null condition means no archived filter is applied.
        val fieldArchiveCondition = if (includeArchived) null else QueryCondition.notEqual("archived", true)
        // Tasks and goals are queried regardless of their archived state
        val datedModelWithArchiveCondition = if (childModel == TaskModel || childModel == GoalModel) null else fieldArchiveCondition

        // With includeArchived false, an ActivityModel child query combines the field condition
        // with archived != true. A TaskModel query keeps only the field condition.
        return QuerySpec.and(fieldAndCondition, datedModelWithArchiveCondition)
    }
}
