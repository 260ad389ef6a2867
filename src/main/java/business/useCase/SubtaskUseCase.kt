/*
 * Groups the use cases that edit subtask trees under objectives and sections: adding, moving,
 * duplicating, archiving, converting and scheduling subtask nodes. Each nested UseCase runs its
 * work inside useCaseFlow, with onError wrapping a thrown exception in its own Error class. A
 * block that returns null ends without a Success. The typical path loads embeddings by id from
 * Repositories, builds an updated entity or delegates to an operation, saves it, and calls
 * notifyDatabaseChanged on the save result before returning Success. The companion helpers return
 * a node together with its parent path, which the move use cases use to check for a shared root
 * and to block moves into the node's own subtree.
 */
package business.useCase

import com.soywiz.klock.DateTime

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow

import data.repository.QuerySpec

import entity.CompletableItemInfo
import entity.Embedding
import entity.Entity
import entity.Objective
import entity.Relationship
import entity.ScheduledItem
import entity.completableStateOrNull
import entity.getOrderForItemAfter
import entity.toItem
import entity.updateByData
import entity.entityData.EmbeddingData
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.ScheduledItemIdentifier
import entity.support.ScheduledItemSubtask
import entity.support.UIItem
import entity.support.getObjectives
import entity.support.id
import entity.support.isBlank
import entity.support.owningHabitIdOrNull
import entity.support.dateScheduler.SchedulingDateAndTime
import entity.support.embedding.EmbeddingType
import entity.support.embedding.toEmbeddingParent
import entity.support.ui.UIEmbedding
import entity.support.ui.UIGoal
import entity.support.ui.UIHabit
import entity.support.ui.UITask
import entity.support.ui.asSubtasks
import entity.support.ui.toUI
import entity.support.ui.toUISubtaskNode

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow

import operation.join
import operation.embedding.SaveEmbedding
import operation.scheduledItem.GetScheduledItemFromIdentifier
import operation.scheduler.SaveScheduledItem
import operation.subtask.AddObjectiveAsOrganizerToPlannerItemsWithSubtasks
import operation.subtask.DuplicateSubtaskSection
import operation.subtask.DuplicateSubtasks
import operation.subtask.FindAndRefreshSubtasksForOnDueCalendarSessions
import operation.subtask.getParentAsObjectiveOrSection
import operation.subtask.getParentPath

import org.welvitra.diary.appcore.entity.support.ObjectiveModel
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.distinctById
import org.welvitra.diary.core.extensionFunction.loge

import utils.newEndItemOrder
import utils.sortByOrder

import value.SubtaskScheduleTargetType

/**
 * Holds no state of its own; it only namespaces the nested use cases and the shared lookup
 * helpers.
 */
class SubtaskUseCase {
    /**
     * Lookup helpers shared by the move use cases, which treat element 0 of the returned path as
     * the tree's root.
     */
    companion object {
        /**
         * Loads the subtask node together with the path of its parents.
         * Returns null if the node is missing.
         */
        suspend fun getNodeAndParentPath(
            node: String,
            repositories: Repositories
        ): Pair<Embedding.SubtaskNode, List<UIItem.Valid<Entity>>>? {
            val item: Embedding.SubtaskNode = repositories.embeddings.getItemCast(node) ?: return null
            val path = repositories.getParentPath(item)
            return item to path
        }

        /**
         * Like getNodeAndParentPath, but also converts the node to its UI form, which carries
         * children; returns null when either the load or the conversion fails.
         */
        suspend fun getUINodeAndParentPath(
            node: String,
            repositories: Repositories
        ): Pair<UIEmbedding.SubtaskNode, List<UIItem.Valid<Entity>>>? {
            val (baseNode, path) = getNodeAndParentPath(node, repositories) ?: return null
            val uiNode = baseNode.toUISubtaskNode(repositories) ?: return null
            return uiNode to path
        }
    }
    /**
     * Creates one subtask section per title under parent, placed after the parent's existing
     * subtasks.
     */
    class AddSubtaskSections(
        val parent: Item<Entity>,
        val titles: List<String>,
        val repositories: Repositories
    ) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(onError = ::Error) {
                // Resolves parent to an objective or section; any other parent ends the flow with
                // null before anything is saved.
                val validParent = parent.getParentAsObjectiveOrSection(repositories) ?: return@useCaseFlow null
                val parentUIEntity = validParent.toUI(repositories, true) ?: return@useCaseFlow null
                // Reads the parent's current subtasks from its UI form only to compute the next
                // order. A task's list is asserted non-null and a habit's null list counts as
                // empty. Any other UI type throws, and onError turns that into Error.
                val subtasks = when (parentUIEntity) {
                    is UITask -> parentUIEntity.subtasks!!
                    is UIGoal -> parentUIEntity.subtasks
                    is UIHabit -> parentUIEntity.subtasks ?: emptyList()
                    is UIEmbedding.SubtaskNode.Section -> parentUIEntity.children
                    else -> error("AddSubtaskSections: unsupported parent ${parentUIEntity::class.simpleName}")
                }
                // Orders count down from the end order, so with an end order of 5.0 and titles A,
                // B, C the sections get 5.0, 4.0 and 3.0. This matches the other moves in this
                // file, which place a node at the end by subtracting from the last order.
                val newEndItemOrder = subtasks.newEndItemOrder()
                val embeddings = titles.mapIndexed { index, title ->
                    (newEndItemOrder - index) to title
                }.map { (order, title) ->
                    val data = EmbeddingData.subtaskNodeSection(parent, title, order)
                    // Each section is saved on its own; the data is built from parent as passed
                    // in, not from validParent.
                    SaveEmbedding(data.toEntity(null, repositories), repositories).run()
                }.join()
                embeddings.notifyDatabaseChanged()
                Success
            }

        }

    }

    /**
     * Delegates creation to the operation of the same name, passing alsoAddToCalendarSession
     * through unchanged, and returns the created subtask entities.
     */
    class AddSubtasks(
        val parent: Item<Entity>,
        val subtasks: List<CompletableItemInfo>,
        val alsoAddToCalendarSession: String?,
        val repositories: Repositories
    ) : UseCase() {
        class Success(val subtasks: List<Embedding.SubtaskNode.Subtask>) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(onError = ::Error) {
                // Fully qualified because this use case has the same simple name as the operation
                // it calls.
                val result = operation.subtask.AddSubtasks(
                    parent,
                    subtasks,
                    alsoAddToCalendarSession,
                    repositories
                ).run()
                result.updateResult.notifyDatabaseChanged()
                Success(result.created)
            }
        }

    }

    /**
     * Moves nodes under newParent, then runs a second operation with the same ids and parent; both
     * results are combined so one notification covers both.
     */
    class MoveSubtaskNodesToObjective(
        val nodes: List<String>,
        val newParent: Item<Objective>,
        val repositories: Repositories
    ) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(onError = ::Error) {
                // Fully qualified to avoid a clash with this class's own name.
                val result1 = operation.subtask.MoveSubtaskNodesToObjective(
                    nodes,
                    newParent,
                    repositories
                ).run()
                val result2 = AddObjectiveAsOrganizerToPlannerItemsWithSubtasks(
                    nodes,
                    newParent,
                    repositories
                ).run()
                (result1 + result2).notifyDatabaseChanged()
                Success
            }
        }

    }

    /**
     * Moves one subtask node into a section of the same tree, appending it after the section's
     * last child.
     */
    class MoveSubtaskToSection(
        val subtaskNode: String,
        val section: String,
        val repositories: Repositories
    ) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(onError = ::Error) {
                // Null means a failed check in getValidCommonRootNodes; nothing is saved in that
                // case.
                val validNodes = getValidCommonRootNodes() ?: return@useCaseFlow null
                val (baseNode, sectionNode) = validNodes
                SaveEmbedding(
                    baseNode.update(repositories) {
                        parent = sectionNode.entity.toItem().toEmbeddingParent()
                        // One below the last child's order, so children at 2.0 and 1.0 give 0.0;
                        // an empty section gives 0.0. This relies on children already being in
                        // display order.
                        order = sectionNode.children.lastOrNull()?.order?.dec() ?: 0.0
                    },
                    repositories
                ).run().notifyDatabaseChanged()
                Success
            }
        }

        /**
         * Loads the node and the section concurrently, then rejects the move when either is
         * missing, both ids are the same, the target is not a section, the section lies inside the
         * moved node, or the two paths start at different roots.
         */
        internal suspend fun getValidCommonRootNodes(): Pair<Embedding.SubtaskNode, UIEmbedding.SubtaskNode.Section>? {
            // coroutineScope does not return until both async children finish, even when one of
            // the early null returns fires.
            val deferred = coroutineScope {
                val deferred1 = async {
                    getNodeAndParentPath(subtaskNode, repositories)
                }
                val deferred2 = async {
                    getUINodeAndParentPath(section, repositories)
                }
                val result1 = deferred1.await() ?: return@coroutineScope null
                val result2 = deferred2.await() ?: return@coroutineScope null
                // Checked only after both loads finish, so a self-move still costs two lookups.
                if (subtaskNode == section) return@coroutineScope null
                val sectionNode = result2.first
                if (sectionNode !is UIEmbedding.SubtaskNode.Section) return@coroutineScope null
                // the section must not lie inside the subtask being moved
                val isInvalid = result2.second.any { it.id == subtaskNode }
                if (isInvalid) return@coroutineScope null
                result1 to result2
            } ?: return null
            val baseNode = deferred.first
            val sectionNode = deferred.second
            // The first path entry is the root; first() throws on an empty path, which reaches
            // onError as an Error.
            if (baseNode.second.first() != sectionNode.second.first()) return null
            // The cast restates the check inside the coroutineScope lambda, because that smart
            // cast does not carry outside it.
            return baseNode.first to (sectionNode.first as UIEmbedding.SubtaskNode.Section)
        }

    }

    /**
     * Moves node so that it follows nextTo under nextTo's own parent; both must share a root.
     */
    class MoveSubtaskNodeNextToAnotherNode(
        val node: String,
        val nextTo: String,
        val repositories: Repositories
    ) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(onError = ::Error) {
                val nodeAndParentPath = getNodeAndParentPath(node, repositories) ?: return@useCaseFlow null
                val nextToNodeAndParentPath = getUINodeAndParentPath(nextTo, repositories) ?: return@useCaseFlow null
                // first() on an empty path throws and becomes an Error rather than a null result.
                val commonRoot = nodeAndParentPath.second.first()
                if (commonRoot != nextToNodeAndParentPath.second.first()) return@useCaseFlow null
                // the target must not lie inside the node being moved
                if (nextToNodeAndParentPath.second.any { it.id == node }) return@useCaseFlow null
                // From here node names the loaded entity, not the id property; the id check above
                // must stay before this line.
                val (node, _) = nodeAndParentPath
                val (nextToNode, _) = nextToNodeAndParentPath
                // The moved node adopts the target's parent, resolved to an objective or section.
                val nextToParent = nextToNode.parent.entity.getParentAsObjectiveOrSection(repositories)
                    ?: return@useCaseFlow null
                val nextToParentItem = nextToParent.toItem()
                // Siblings are read from the repository, not from the UI node, and
                // getOrderForItemAfter derives from them an order that falls after nextToNode.
                val nextToNeighbours: List<Embedding.SubtaskNode> = repositories.embeddings.queryCast(
                    QuerySpec.subtaskNodesOfParent(nextToParentItem.toEmbeddingParent())
                )

                val order = nextToNeighbours.getOrderForItemAfter(nextToNode)
                val result = SaveEmbedding(
                    node.update(repositories) {
                        parent = nextToParentItem.toEmbeddingParent()
                        this.order = order
                    },
                    repositories
                ).run()
                result.notifyDatabaseChanged()
                Success
            }
        }

    }

    /**
     * Moves a node directly under the first entry of its parent path, provided that entry is an
     * objective.
     */
    class MoveNodeToRoot(
        val node: String,
        val repositories: Repositories
    ) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(onError = ::Error) {
                // Destructuring shadows the id property node with the loaded entity.
                val (node, valid) = getNodeAndParentPath(node, repositories) ?: return@useCaseFlow null
                // An empty path or a root that is not an objective ends with null and no save.
                val firstParent = valid.firstOrNull() ?: return@useCaseFlow null
                if (firstParent.item.model !is ObjectiveModel) return@useCaseFlow null
                // order = (last subtask node order under this parent) - 1
                val existing: List<Embedding.SubtaskNode> = repositories.embeddings.queryCast(
                    QuerySpec.subtaskNodesOfParent(firstParent.item.toEmbeddingParent())
                )
                // One below the last order after sortByOrder. If the nodes sort to 3.0, 1.0, -2.0,
                // the new order is -3.0. With no existing nodes it is -1.0, unlike
                // MoveSubtaskToSection, which uses 0.0 for an empty section.
                val order = (existing.sortByOrder().lastOrNull()?.order ?: 0.0) - 1.0
                val result = SaveEmbedding(
                    node.update(repositories) {
                        parent = firstParent.item.toEmbeddingParent()
                        this.order = order
                    },
                    repositories
                ).run()
                result.notifyDatabaseChanged()
                Success
            }
        }

    }

    /**
     * Delegates scheduling to the operation of the same name. target and openOnDone are only
     * echoed back in Success, and openOnDone is never passed to the operation.
     */
    class SchedulePlannerItemFromSubtaskNodes(
        val nodes: List<String>,
        val schedule: SchedulingDateAndTime,
        val target: SubtaskScheduleTargetType,
        val order: Double?,
        val repositories: Repositories,
        val openOnDone: Boolean
    ) : UseCase() {

        class Success(
            val item: ScheduledItem.Planner?,
            val target: SubtaskScheduleTargetType,
            val openOnDone: Boolean
        ) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(onError = ::Error) {
                val result = operation.subtask.SchedulePlannerItemFromSubtaskNodes(
                    nodes,
                    schedule,
                    target,
                    order,
                    repositories
                ).run()
                // The operation's update result is what gets notified; the created planner item
                // may be null and is returned as-is.
                result.updateResult.notifyDatabaseChanged()
                Success(result.item, target, openOnDone)
            }
        }

    }

    /**
     * Copies a section through DuplicateSubtaskSection and notifies with its result.
     */
    class DuplicateSection(val sectionId: String, val repositories: Repositories) :
        UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(onError = ::Error) {
                DuplicateSubtaskSection(
                    sectionId,
                    repositories
                ).run()
                    .notifyDatabaseChanged()
                Success
            }
        }

    }

    /**
     * Copies the given nodes under newParent through DuplicateSubtasks; the source nodes stay
     * where they are.
     */
    class DuplicateSubtaskNodesToObjective(
        val nodes: List<String>,
        val newParent: Item<Objective>,
        val repositories: Repositories
    ) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(onError = ::Error) {
                DuplicateSubtasks(
                    nodes,
                    newParent,
                    repositories
                ).run()
                    .notifyDatabaseChanged()
                Success
            }
        }

    }

    /**
     * Marks a subtask archived and stamps the time; a missing id ends with null.
     */
    class ArchiveSubtask(
        val subtaskId: String,
        val repositories: Repositories
    ) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(onError = ::Error) {
                val subtask: Embedding.SubtaskNode.Subtask =
                    repositories.embeddings.getItemCast(subtaskId) ?: return@useCaseFlow null
                SaveEmbedding(
                    subtask.update(repositories) {
                        archived = true
                        // klock's DateTime.now() is a UTC instant.
                        archivedAt = DateTime.now()
                    },
                    repositories
                ).run().notifyDatabaseChanged()
                Success
            }
        }

    }

    /**
     * Clears both the flag and the timestamp, so the subtask carries no trace of the earlier
     * archive.
     */
    class UnarchiveSubtask(
        val subtaskId: String,
        val repositories: Repositories
    ) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(onError = ::Error) {
                val subtask: Embedding.SubtaskNode.Subtask =
                    repositories.embeddings.getItemCast(subtaskId) ?: return@useCaseFlow null
                SaveEmbedding(
                    subtask.update(repositories) {
                        archived = false
                        archivedAt = null
                    },
                    repositories
                ).run().notifyDatabaseChanged()
                Success
            }
        }

    }

    /**
     * Sets the repeat flag and repeating goal of a regular subtask.
     * Habit subtasks have no repeat flag: they are left unchanged and the call is logged.
     */
    class SetSubtaskRepeatable(
        val subtaskId: String,
        val repeatable: Boolean,
        val repeatingGoal: Int?,
        val repositories: Repositories
    ) : UseCase() {
        object Success : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(onError = ::Error) {
                val subtask: Embedding.SubtaskNode.Subtask =
                    repositories.embeddings.getItemCast(subtaskId) ?: return@useCaseFlow null
                // Only the Regular branch saves; a Habit subtask still reaches Success below.
                when (subtask) {
                    is Embedding.SubtaskNode.Subtask.Habit -> {
                        // Habit subtasks have no repeat flag: log and leave unchanged.
                        loge { "SetSubtaskRepeatable called on a Habit subtask ($subtaskId) — no-op (invariant violation from stale client)" }
                    }

                    is Embedding.SubtaskNode.Subtask.Regular -> {
                        SaveEmbedding(
                            subtask.updateByData(repositories.shouldEncrypt) {
                                val data = this as EmbeddingData
                                // The this@SetSubtaskRepeatable label is required, because a bare
                                // repeatable or repeatingGoal would resolve to the data receiver's
                                // own property.
                                data.repeatable = this@SetSubtaskRepeatable.repeatable
                                data.repeatingGoal = this@SetSubtaskRepeatable.repeatingGoal
                            } as Embedding,
                            repositories
                        ).run().notifyDatabaseChanged()
                    }
                }
                // Success is returned for the logged Habit no-op as well as for a saved change.
                Success
            }
        }
    }

    /**
     * Adds the subtasks under the dropped nodes to a planner item's subtask list and adds their
     * root objectives as organizers, then saves the item.
     */
    class DropSubtaskNodesToPlannerItem(
        val plannerItem: ScheduledItemIdentifier,
        val nodes: List<String>,
        val repositories: Repositories
    ) : UseCase() {
        class Success(val session: ScheduledItem.Planner.CalendarSession) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(onError = ::Error) {
                // Ends with null when none of the ids resolve to UI subtask nodes.
                val uiNodes = nodes.toUISubtaskNodes(repositories).ifEmpty { return@useCaseFlow null }
                // Parent paths are loaded concurrently, one async per node, and awaited together
                // before the session is read.
                val uiNodesWithPath = coroutineScope {
                    uiNodes.map { uiNode ->
                        async { uiNode to repositories.getParentPath(uiNode.entity) }
                    }.awaitAll()
                }
                val session = GetScheduledItemFromIdentifier(
                    plannerItem,
                    repositories
                ).run() ?: return@useCaseFlow null
                // Ended sessions are left untouched, and the flow returns null.
                if (session.completableStateOrNull is CompletableItemState.Ended) return@useCaseFlow null

                val updatedSession = session.update(repositories) {
                    // New entries are appended to the existing list, and distinctById is applied
                    // to the combined list, so a node that is already present is not listed twice.
                    subtasks = subtasks.toMutableList().apply {
                        addAll(
                            uiNodesWithPath.flatMap { item ->
                                val habitParentId = item.second.owningHabitIdOrNull()
                                // Each dropped node is expanded by asSubtasks into a list of
                                // subtasks, and each one is mapped by kind.
                                item.first.asSubtasks().map {
                                    when (it) {
                                        is UIEmbedding.SubtaskNode.Subtask.Habit -> ScheduledItemSubtask.SubtaskNode.HabitSubtask(
                                            it.entityId,
                                            habitParentId ?: it.parent.entity.id,
                                            CompletableItemState.OnDue
                                        )

                                        is UIEmbedding.SubtaskNode.Subtask.Regular ->
                                            if (it.repeatable) {
                                                // Repeatable regular subtasks carry their own OnDue
                                                // state, while one-off subtasks are stored by id
                                                // only.
                                                ScheduledItemSubtask.SubtaskNode.Repeatable(
                                                    it.entityId,
                                                    CompletableItemState.OnDue
                                                )
                                            } else {
                                                ScheduledItemSubtask.SubtaskNode.Once(
                                                    it.entityId
                                                )
                                            }
                                    }
                                }
                            }
                        )
                    }.distinctById()
                    // Organizers become the session's existing ones plus the root objective of
                    // each dropped node's path; distinct() removes duplicates.
                    organizers = (session.allOrganizers + uiNodesWithPath.mapNotNull { it.second.firstOrNull() }
                        .getObjectives().map { it.item }).distinct()
                } as ScheduledItem.Planner.CalendarSession
                // The cast above throws ClassCastException before anything is saved when the
                // identifier resolves to a planner item that is not a calendar session.
                SaveScheduledItem(updatedSession, repositories).run().notifyDatabaseChanged()
                Success(updatedSession)
            }
        }
    }

    /**
     * Turns a plain regular subtask into a section with the same id, then creates a regular
     * subtask under it for each given title.
     */
    class ConvertSubtaskToSection(
        val subtask: String,
        val subtasks: List<String>,
        val repositories: Repositories
    ) : UseCase() {
        class Success(val section: Embedding.SubtaskNode.Section) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow(onError = ::Error) {
                val entity: Embedding.SubtaskNode = repositories.embeddings.getItemCast(subtask) ?: return@useCaseFlow null
                if (entity !is Embedding.SubtaskNode.Subtask) return@useCaseFlow null
                // Only a regular subtask with a blank note that is not repeatable can be
                // converted; anything else ends with null.
                if (entity !is Embedding.SubtaskNode.Subtask.Regular || !entity.note.isBlank() || entity.repeatable) return@useCaseFlow null
                val mentions = repositories.relationships.query(QuerySpec.mentionRelationshipsOfContent(entity.toItem())).filterIsInstance<Relationship.Mention>()
                // Refused when any scheduled item mentions this subtask.
                if (mentions.any { it.container.model is ScheduledItemModel }) return@useCaseFlow null
                // Only the type changes, so the section keeps the subtask's id and parent.
                val section = entity.update(repositories) {
                    type = EmbeddingType.SubtaskNode.Section
                }
                val sectionResult = SaveEmbedding(section, repositories).run()
                val subtasksResult = subtasks.mapIndexed { index, title ->
                    val regularData = EmbeddingData.subtaskNodeRegular(section.toItem(), title, 0.0 - index)
                    regularData.toEntity(null, repositories)
                }.map { SaveEmbedding(it, repositories).run() }.join()
                // Refreshes the on-due calendar sessions that relate to this id, since it now
                // names a section instead of a subtask.
                val refreshResult = FindAndRefreshSubtasksForOnDueCalendarSessions(section.id, repositories).run()
                (sectionResult + subtasksResult + refreshResult).notifyDatabaseChanged()
                // The cast assumes that updating the type to Section yields a Section instance; it
                // throws otherwise, and onError turns that into Error.
                Success(section as Embedding.SubtaskNode.Section)
            }
        }

    }
}
