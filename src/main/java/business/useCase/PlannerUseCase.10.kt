package business.useCase

import business.data.search.SearchSpec
import business.data.search.getUIEntities
import component.BlockFilter
import component.UIBlockFilter
import component.toUI
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow
import entity.support.CompletableItemState
import entity.support.ui.UIDayBlock
import entity.support.ui.UIScheduledItem
import entity.support.ui.toUIDayBlockBlock
import entity.ui.UIDayStructure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.schedule.GetDayStructure
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import utils.NonEmptyList
import value.ScheduledItemType

// Nested use cases of the planner, each with its result types: loading the
// history of a block, loading block suggestions from day themes, and loading
// the day structures of a date range.
class PlannerUseCase {
    class LoadBlockHistory(
        val block: BlockFilter,
        val types: NonEmptyList<ScheduledItemType>?,
        val limit: Long,
        val repositories: Repositories
    ): UseCase() {

        class Success(
            val history: List<UIScheduledItem.Planner>,
            val limit: Long,
            val hasMore: Boolean,
            val types: NonEmptyList<ScheduledItemType>?,
            val block: UIBlockFilter
        ): SuccessResult

        class Started(
            val block: UIBlockFilter,
            val limit: Long,
            val types: NonEmptyList<ScheduledItemType>?
        ): UseCaseResult

        class Error(error: Throwable): ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return catchToError(flow {
                // Converted once and reused in both Started and Success.
                val uiBlock = block.toUI(repositories)
                // Started goes out before the search so the caller can show the block while
                // loading. If toUI throws, only the Error is emitted.
                emit(Started(
                    block = uiBlock,
                    limit = limit,
                    types = types
                ))
                // Only ended items, completed or dismissed, count as history.
                val spec = SearchSpec.PlannerItem(null, null, null,
                    filterByThemes = listOf(),
                    filterByBlocks = listOf(block),
                    itemStates = listOf(
                        CompletableItemState.Ended.Completed, CompletableItemState.Ended.Dismissed
                    ), itemTypes = types
                )
                val (entities, hasMore) = spec.getUIEntities(limit, repositories)

                // Deduplication runs after the limit was applied, so history can hold fewer than
                // limit items even when hasMore is true.
                emit(
                    Success(
                        history = entities.deduplicate(),//TODO: should distinguish delegated item ?
                        limit = limit,
                        hasMore = hasMore,
                        types = types,
                        block = uiBlock
                    )
                )
            }) { Error(it) }

        }

        // Keeps only the first item of each displaying title
        private fun List<UIScheduledItem.Planner>.deduplicate(): List<UIScheduledItem.Planner> =
            distinctBy { it.displayingTitle }
    }

    class LoadBlocksSuggestionsFromThemes(
        val themes: List<String>,
        val repositories: Repositories
    ): UseCase() {
        class Success(val blocks: List<UIDayBlock>): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val themesInfo = repositories.dayThemeInfos.getEntities(themes)
                // No matching theme infos gives an empty Success rather than an Error.
                val dayBlocks = if (themesInfo.isEmpty()) {
                    listOf()
                } else {
                    // The first theme's blocks are kept in full and in order. Each theme's blocks,
                    // the first included, then add only those whose info is not yet in the list.
                    // So blocks with equal info coming from several themes appear once, at their
                    // first position.
                    themesInfo.first().blocks.toMutableList().apply {
                        themesInfo.forEach {
                            val notAdded = it.blocks.filter {block ->
                                none {
                                    it.info == block.info
                                }
                            }
                            addAll(notAdded)
                        }
                    }
                }

                // Blocks whose conversion returns null are dropped, so the result can be shorter
                // than the merged list.
                val blocks = dayBlocks.mapNotNull { it.toUIDayBlockBlock(repositories) }

                Success(blocks = blocks)
            }
        }

    }

    class LoadDayStructureOfRange(
        val range: DateRange,
        val repositories: Repositories
    ): UseCase() {
        class Success(
            val range: DateRange,
            val structures: Map<DateTimeDate, UIDayStructure>
        ): SuccessResult

        class Error(error: Throwable): ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> {
            return useCaseFlow({ Error(it) }) {
                val getDayStructureOp = GetDayStructure(repositories)
                val structures = getDayStructureOp.runForRangeUI(range)
                Success(
                    range,
                    structures
                )
            }
        }

    }

}
