package org.welvitra.diary.appcore.business.useCase

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import data.repository.QuerySpec
import entity.Embedding
import entity.Organizer
import entity.referencedSubtaskIds
import entity.support.Item
import entity.support.embedding.EmbeddingParent
import entity.support.ui.UIScheduler
import entity.support.ui.toUI
import entity.toItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class OrganizerUseCase {
    // Maps each non-archived subtask of an organizer to the schedulers that reference it.
    class LoadSubtaskSchedulers(val organizer: Item<Organizer>, val repositories: Repositories): UseCase() {
        class Success(
            val organizer: Item<Organizer>,
            val subtaskSchedulers: Map<String, List<UIScheduler>>
        ): SuccessResult
        class Error(error: Throwable) : ErrorResult(error)

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it) }) {
            val subtaskIds = collectSubtaskIds(EmbeddingParent.Entity(organizer))
            // With no subtasks there is nothing to match, so the scheduler query is skipped.
            if (subtaskIds.isEmpty()) return@useCaseFlow Success(organizer, emptyMap())
            val subtaskIdSet = subtaskIds.toSet()

            val schedulers = repositories.schedulers.query(QuerySpec.schedulersReferencingSubtasks(subtaskIds))
            // Keeps only ids collected from this organizer, so subtask ids outside it are ignored,
            // and drops schedulers that reference none of them.
            val schedulersWithIds = schedulers.map { scheduler ->
                scheduler to referencedSubtaskIds(scheduler).toSet().intersect(subtaskIdSet)
            }.filter { it.second.isNotEmpty() }
            // Each scheduler is converted concurrently; if one conversion throws, awaitAll cancels
            // the rest and the whole use case fails.
            val uiWithIds = coroutineScope {
                schedulersWithIds.map { (scheduler, ids) ->
                    async { scheduler.toUI(repositories) to ids }
                }.awaitAll()
            }
            // A scheduler referencing several subtasks is listed under each one, and subtasks with
            // no scheduler are left out rather than mapped to an empty list.
            val result = subtaskIds.associateWith { subtaskId ->
                uiWithIds.filter { it.second.contains(subtaskId) }.map { it.first }
            }.filter { it.value.isNotEmpty() }

            return@useCaseFlow Success(organizer, result)
        }

        // Sections can hold further subtasks, so their contents are collected recursively.
        private suspend fun collectSubtaskIds(parent: EmbeddingParent.Entity): List<String> {
            val nodes = repositories.embeddings.queryCast<Embedding.SubtaskNode>(QuerySpec.subtaskNodesOfParent(parent))
            val subtaskIds = nodes.filterIsInstance<Embedding.SubtaskNode.Subtask>().filter { !it.archived }.map { it.id }
            val sections = nodes.filterIsInstance<Embedding.SubtaskNode.Section>()
            if (sections.isEmpty()) return subtaskIds
            // Direct subtasks come first, then each section's contents depth-first.
            return subtaskIds + sections.flatMap { collectSubtaskIds(EmbeddingParent.Entity(it.toItem())) }
        }
    }
}
