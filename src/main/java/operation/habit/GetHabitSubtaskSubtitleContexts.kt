package operation.habit

import entity.support.ui.UIEmbedding
import data.repository.QuerySpec
import entity.Embedding
import entity.Habit
import entity.Note
import entity.Relationship
import entity.Task
import entity.support.CompletableItemState
import entity.support.TaskStage
import entity.support.dateScheduler.SchedulerType
import entity.support.habit.HabitSlotSubtaskBinding
import entity.support.ui.HabitSubtaskSubtitleContext
import entity.toItem
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.operation.Operation
import utils.NonEmptyList
import value.ScheduledItemInfo

/**
 * Maps each subtask id to the ids of its enclosing sections. Children of subtasks are never
 * visited.
 */
private fun collectAncestors(
    node: UIEmbedding.SubtaskNode,
    ancestors: Set<String>,
    acc: MutableMap<String, Set<String>>,
) {
    when (node) {
        is UIEmbedding.SubtaskNode.Subtask -> acc[node.entity.id] = ancestors
        is UIEmbedding.SubtaskNode.Section -> {
            val new = ancestors + node.entity.id
            node.children.forEach { collectAncestors(it, new, acc) }
        }
    }
}

/**
 * Resolves a subtitle context for every habit subtask mirror, using the
 * priority ladder `LinkedItem*` / `LinkedTo*` > `SlotBound` > `VariantPool`.
 * Mirrors that match none of them are left out of the result.
 *
 * @param habit The host habit; its REMINDER schedulers are read for slot bindings.
 * @param habitSubtasks Every habit subtask mirror to resolve.
 * @param rootSubtaskNodes Root subtask nodes, walked once to map each leaf
 *              to its section ancestors for `VariantPool` detection.
 */
class GetHabitSubtaskSubtitleContexts(
    private val habit: Habit,
    private val habitSubtasks: List<UIEmbedding.SubtaskNode.Subtask.Habit>,
    private val rootSubtaskNodes: List<UIEmbedding.SubtaskNode>,
    private val repositories: Repositories
) : Operation {

    suspend fun run(): Map<String, HabitSubtaskSubtitleContext> {
        val subtaskIds = habitSubtasks.map { it.entity.id }

        // 1. Schedulers referencing the mirrored subtasks, plus the habit's REMINDER schedulers.
        val referencingSchedulers =
            if (subtaskIds.isEmpty()) emptyList()
            else repositories.schedulers.query(QuerySpec.schedulersReferencingSubtasks(subtaskIds))
        val reminderQuery = QuerySpec.schedulerOfParent(habit.toItem(), NonEmptyList.of(SchedulerType.REMINDER))
        val reminderSchedulers = repositories.schedulers.query(reminderQuery)
        // A REMINDER scheduler of this habit can also reference a mirrored subtask and come back
        // from both queries, so duplicates are dropped before walking.
        val schedulers = (referencingSchedulers + reminderSchedulers).distinctBy { it.id }

        // 2. Walk every HabitRecord.slots[].subtaskBinding, schedulers sorted by id
        //    so the first label for a subtask wins deterministically.
        //    - Linked[id] -> slot label (slot.title or "#N", 1-based)
        //    - PickAtCompletion[sectionId] -> pickerSectionIds.add(sectionId)
        //    - None -> contribute nothing
        val slotLabels = LinkedHashMap<String, String>()
        // Nullable on purpose: a PickAtCompletion with a null sectionId means the whole tree is
        // the pool.
        val pickerSectionIds = LinkedHashSet<String?>()
        schedulers.sortedBy { it.id }.forEach { scheduler ->
            val info = scheduler.itemInfo
            if (info is ScheduledItemInfo.Planner.Reminder.HabitRecord) {
                info.slots.forEachIndexed { i, slot ->
                    when (val b = slot.subtaskBinding) {
                        is HabitSlotSubtaskBinding.Linked -> {
                            // Schedulers are walked in id order and an existing label is never
                            // overwritten, so the lowest scheduler id decides a subtask's label.
                            if (!slotLabels.containsKey(b.subtaskId)) {
                                // N counts every slot, including None-bound ones. An untitled
                                // third slot gives "#3".
                                slotLabels[b.subtaskId] = slot.title ?: "#${i + 1}"
                            }
                        }
                        is HabitSlotSubtaskBinding.PickAtCompletion -> pickerSectionIds.add(b.sectionId)
                        is HabitSlotSubtaskBinding.None -> Unit
                    }
                }
            }
        }

        // 3. Walk the outline tree to map each leaf to the set of section
        //    ancestor ids, used by `VariantPool` detection.
        val leafToSectionAncestors = LinkedHashMap<String, Set<String>>()
        rootSubtaskNodes.forEach { root ->
            collectAncestors(root, emptySet(), leafToSectionAncestors)
        }

        // 4. Resolve the link context of each mirror from its first SubtaskLink (by id).
        val linkContexts = mutableListOf<Pair<String, HabitSubtaskSubtitleContext?>>()
        for (mirror in habitSubtasks) {
            val links = repositories.relationships.queryCast<Relationship.SubtaskLink>(
                QuerySpec.subtaskLinksOfSubtask(mirror.entity.id)
            )
            // Sorting by id keeps the chosen link stable when a subtask has several SubtaskLinks.
            val link = links.sortedBy { it.id }.firstOrNull()
            val context = if (link == null) null else resolveLinkContext(link, repositories)
            linkContexts.add(mirror.entity.id to context)
        }
        // Mirrors whose link resolved to null are left out here, so they still fall through to
        // SlotBound or VariantPool below.
        val linkedContexts = linkContexts
            .filter { it.second != null }
            .associate { it.first to it.second!! }

        // 5. For each mirror, pick the highest-priority matching context.
        val result = LinkedHashMap<String, HabitSubtaskSubtitleContext>()
        for (mirror in habitSubtasks) {
            val mirrorId = mirror.entity.id
            val context = when {
                // Order of these branches is the priority ladder: a resolved link beats a slot
                // label, which beats pool membership.
                linkedContexts.containsKey(mirrorId) -> linkedContexts[mirrorId]!!
                slotLabels.containsKey(mirrorId) -> HabitSubtaskSubtitleContext.SlotBound(slotLabels[mirrorId]!!)
                isInVariantPool(mirrorId, pickerSectionIds, leafToSectionAncestors) ->
                    HabitSubtaskSubtitleContext.VariantPool
                else -> null
            }
            // Mirrors with no match get no key at all, rather than a null value.
            if (context != null) result[mirrorId] = context
        }
        return result
    }

    /**
     * Build the context for a subtask from the item its SubtaskLink points to.
     * Returns null when the item is missing, its parent title can't be
     * resolved, or its model type is unsupported.
     */
    private suspend fun resolveLinkContext(
        link: Relationship.SubtaskLink,
        repositories: Repositories
    ): HabitSubtaskSubtitleContext? {
        val item = repositories.getItem(link.linkedItem) ?: return null
        return when (item) {
            is Task -> when {
                // For tasks, a finalized stage is checked before archived, so an archived Done
                // task reports CompletedElsewhere.
                item.stage is TaskStage.Single.Started.Finalized.Done ||
                    item.stage is TaskStage.Single.Started.Finalized.Dismissed ||
                    item.stage is TaskStage.Repeatable.Finalized ->
                    HabitSubtaskSubtitleContext.LinkedItemCompletedElsewhere
                item.archived -> HabitSubtaskSubtitleContext.LinkedItemArchived
                else -> HabitSubtaskSubtitleContext.LinkedToTask(item.title)
            }
            else -> when (item) {
                is Embedding.OutlineNode.Node -> when {
                    // For outline nodes and collection items, archived is checked first, the
                    // reverse of the task order.
                    item.archived -> HabitSubtaskSubtitleContext.LinkedItemArchived
                    item.completableState is CompletableItemState.Ended ->
                        HabitSubtaskSubtitleContext.LinkedItemCompletedElsewhere
                    else -> {
                        // An unresolved parent title makes the whole link context null, not a
                        // title-less LinkedToOutlineNote.
                        val title = resolveParentNoteTitle(item, repositories) ?: return null
                        HabitSubtaskSubtitleContext.LinkedToOutlineNote(title)
                    }
                }
                is Embedding.CollectionItem -> when {
                    item.archived -> HabitSubtaskSubtitleContext.LinkedItemArchived
                    item.completableState is CompletableItemState.Ended ->
                        HabitSubtaskSubtitleContext.LinkedItemCompletedElsewhere
                    else -> {
                        val title = resolveParentCollectionTitle(item, repositories) ?: return null
                        HabitSubtaskSubtitleContext.LinkedToCollection(title)
                    }
                }
                else -> null
            }
        }
    }

    private suspend fun resolveParentNoteTitle(
        node: Embedding.OutlineNode.Node,
        repositories: Repositories
    ): String? {
        val parent = node.parent.entity
        // Only nodes whose parent is a note yield a title; any other parent model gives null.
        if (parent.model != NoteModel) return null
        val note: Note? = repositories.notes.getItem(parent.id)
        return note?.title
    }

    private suspend fun resolveParentCollectionTitle(
        item: Embedding.CollectionItem,
        repositories: Repositories
    ): String? {
        val note: Note? = repositories.notes.getItem(item.collection)
        return note?.title
    }

    /**
     * True when the leaf is inside a section that PickAtCompletion
     * variants pick from. Two cases produce a hit:
     *   - `null` is among the picker section ids: the whole tree is the pool.
     *   - The leaf has at least one section ancestor whose id is a picker section id.
     * No PickAtCompletion in habit -> empty set, no leaf qualifies.
     */
    private fun isInVariantPool(
        subtaskId: String,
        pickerSectionIds: Set<String?>,
        leafToSectionAncestors: Map<String, Set<String>>
    ): Boolean {
        // With no PickAtCompletion slot in any scheduler, no leaf can be in a pool.
        if (pickerSectionIds.isEmpty()) return false
        // A null section id covers every leaf, even ones with no recorded section ancestors.
        if (null in pickerSectionIds) return true
        // A leaf that is missing from the outline map, for example one not under any root, is
        // never in a section pool.
        val ancestors = leafToSectionAncestors[subtaskId] ?: return false
        return ancestors.any { it in pickerSectionIds }
    }
}
