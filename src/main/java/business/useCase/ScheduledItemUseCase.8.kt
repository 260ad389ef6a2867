package business.useCase

import business.data.search.SearchSpec
import business.data.search.getUIEntities

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import entity.support.CompletableItemState
import entity.support.ui.UIKeyPlannerItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import ui.KeyPlannerItemManagerContent
import ui.KeyPlannerItemManagerView
import ui.UIKeyPlannerItemManagerView

import utils.NonEmptyList
import utils.normalized
import utils.takeUnlessEmpty
import value.ScheduledItemType

class ScheduledItemUseCase {

    class LoadForKeyPlannerItemManagerView(
        val view: KeyPlannerItemManagerView,
        val textSearch: String,
        val limit: Long,
        val repositories: Repositories
    ) : UseCase() {

        private val normalizedTextSearch = textSearch.normalized

        /**
         * Any exception thrown in the flow is turned into an Error result.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {

            // Started carries the raw textSearch; only the search uses the normalized form.
            emit(Started(view, textSearch, limit))

            // pair.first is the item list and pair.second is the hasMore flag passed to Success.
            val (content, pair, uiView) = coroutineScope {
                loadContent()
            }

            emit(Success(
                KeyPlannerItemManagerContent(content, pair.first),
                uiView, view, textSearch, limit, pair.second
            ))
        }.catchToError(::Error)

        private suspend fun CoroutineScope.loadContent() = async {

            val plannerSortedAndMap = getPastKeyPlannerItems()

            val planItemList: MutableList<UIKeyPlannerItem> = mutableListOf()

            planItemList.addAll(plannerSortedAndMap.first)

            Triple(
                planItemList, plannerSortedAndMap, KeyPlannerItemManagerView.getUIView(this@LoadForKeyPlannerItemManagerView)
            )
        }.await()

        /**
         * Get past key planner items: calendar sessions and regular reminders in any state but on due
         * (completed and dismissed when the view sets no other state)
         * @return list of [UIKeyPlannerItem] and a [Boolean] that is true if there are more items and false otherwise
         */
        private suspend fun getPastKeyPlannerItems(): Pair<List<UIKeyPlannerItem>, Boolean> {
            // Must stay non-empty: the NonEmptyList below is built from types.first(), which
            // throws on an empty array.
            val types = arrayOf<ScheduledItemType>(
                ScheduledItemType.Planner.CalendarSession,
                ScheduledItemType.Planner.Reminder.Regular
            )
            // View states are filtered to drop OnDue, so only past states are searched; if the
            // view sets no state, or only OnDue, the search falls back to Completed and Dismissed.
            // Blank normalized text is passed as null rather than as an empty filter.
            val uiEntitiesAndHasMore = getUIEntities(
                SearchSpec.PlannerItem(
                    text = normalizedTextSearch.takeUnless { it.isBlank() },
                    organizer = view.organizer,
                    range = view.range,
                    types = NonEmptyList.of(types.first(), *types.drop(1).toTypedArray()),
                    priorities = view.priority.orEmpty(),
                    completableItemStates = view.state?.filter { it !is CompletableItemState.OnDue }?.takeUnlessEmpty() ?: listOf(
                        CompletableItemState.Ended.Completed, CompletableItemState.Ended.Dismissed
                    ),
                    blocks = view.block.orEmpty()
                ), limit, repositories
            )
            // Entities that are not UIKeyPlannerItem are dropped here, so the list can be shorter
            // than limit while hasMore still comes from the search.
            return uiEntitiesAndHasMore.first.filterIsInstance<UIKeyPlannerItem>() to uiEntitiesAndHasMore.second
        }

        class Started(
            val view: KeyPlannerItemManagerView,
            val textSearch: String,
            val limit: Long
        ) : UseCaseResult

        class Success(
            val content: KeyPlannerItemManagerContent,
            val uiView: UIKeyPlannerItemManagerView,
            val view: KeyPlannerItemManagerView,
            val textSearch: String,
            val limit: Long,
            val hasMore: Boolean
        ) : SuccessResult

        class Error(error: Throwable) : ErrorResult(error)
    }

}
