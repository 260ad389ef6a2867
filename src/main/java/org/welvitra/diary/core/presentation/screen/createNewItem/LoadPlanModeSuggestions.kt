/*
 * Gathers what the plan mode of the new-item screen needs by running five repository-backed
 * Reaktive Singles and zipping their results into one CreateNewItemPlanModeSuggestions. Ongoing
 * tasks and day themes are turned into UI form item by item, and the block suggestions depend on
 * the kind of selected date. The zipped Single is wrapped as a Success or Error result and exposed
 * as an Observable, or as a Flow through executeAsFlow.
 */
package org.welvitra.diary.core.presentation.screen.createNewItem

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.toSuccessOrError

import entity.support.dateScheduler.SchedulingDate
import entity.support.ui.UIDayBlock
import entity.support.ui.toUIDayThemeInfo
import entity.support.ui.toUITask
import entity.ui.toUI

import operation.timeBlocking.GetDayStructure

import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach

import presentation.screen.createNewItem.CreateNewItemPlanModeSuggestions
import kotlinx.coroutines.flow.Flow
import com.badoo.reaktive.coroutinesinterop.asFlow

/**
 * A null selectedDate takes the same path as a backlog date.
 */
class LoadPlanModeSuggestions(val selectedDate: SchedulingDate? , val repositories: Repositories) : UseCase() {
    class Success(val planModeSuggestions: CreateNewItemPlanModeSuggestions): SuccessResult
    class Error(error: Throwable): ErrorResult(error)

    /**
     * Bridges the Reaktive stream to coroutines so callers can collect it as a Flow.
     */
    override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()


    /**
     * Because zip needs every source, a failure in any of the five Singles fails the whole result,
     * which toSuccessOrError then maps through the Error constructor.
     */
    fun executeObservable(): Observable<UseCaseResult> {
        /**
         * Each ongoing task is converted with toUITask(repositories, false), one Single per task.
         */
        val onGoingPlanningItems = singleFromCoroutine { repositories.tasks.query(
                QueryBuilder.onGoingTasks()
        ) }.flatMap {tasks -> tasks.flatMapSingleEach { singleFromCoroutine { it.toUITask(repositories, false) } }}
        val dayThemeSuggestions = singleFromCoroutine { repositories.dayThemeInfos.queryDeprecated(
                QueryBuilder.allSortedByOrder()
        ) }.flatMap { it.flatMapSingleEach { dayThemeInfo -> singleFromCoroutine { dayThemeInfo.toUIDayThemeInfo(repositories, false) }} }
        /**
         * Every block, in order, is loaded whatever the selected date is.
         */
        val allBlocks = singleFromCoroutine { repositories.dayBlockInfos.queryDeprecated(
                QueryBuilder.allSortedByOrder()
        ) }
        // Suggested blocks depend on the kind of date selected
        val blockSuggestions = when(selectedDate) {
            // Backlog and null dates have no day to narrow the choice, so every block is
            // suggested.
            null, is SchedulingDate.Backlog -> singleFromCoroutine { repositories.dayBlockInfos.queryDeprecated(
                    QueryBuilder.allSortedByOrder()
            ) }
            is SchedulingDate.Date.Exact -> {
                // For an exact date, the day's structure is computed and converted to UI form, and
                // only the entries that are UIDayBlock.Block are kept, each mapped to its info.
                GetDayStructure(repositories).runForDate(selectedDate.date).flatMap { singleFromCoroutine { it.toUI(repositories) } }.map { structure -> structure.blocks.filterIsInstance<UIDayBlock.Block>().map { it.info} }
            }
            is SchedulingDate.Date.Flexible.DayOfTheme -> {
                // If the theme is not found, notNull completes empty and switchIfEmpty turns that
                // into an empty list. Otherwise each of the theme's blocks has its info loaded.
                singleFromCoroutine { repositories.dayThemeInfos.getItem(selectedDate.theme) }.notNull().flatMapSingle { dayTheme ->
                    dayTheme.blocks.flatMapMaybeEach { block ->  singleFromCoroutine { repositories.dayBlockInfos.getItem(block.info) }.notNull()}
                }.switchIfEmpty(singleOf(emptyList()))
            }
            is SchedulingDate.Date.Flexible.DayWithBlock -> {
                singleFromCoroutine { repositories.dayBlockInfos.queryDeprecated(QueryBuilder.allSortedByOrder()) }
            }
        }

        /**
         * This computes the day structure again for exact dates. Any other date gives null, so the
         * themes passed on are null.
         */
        val dayThemeAndLocation = if (selectedDate is SchedulingDate.Date.Exact) GetDayStructure(repositories)
                .runForDate(selectedDate.date).flatMap { singleFromCoroutine { it.toUI(repositories) } } else singleOf(null)

        /**
         * The constructor takes block suggestions before day theme suggestions, which is the
         * reverse of their order in zip.
         */
        return zip(
                onGoingPlanningItems, dayThemeSuggestions, allBlocks, blockSuggestions,
                dayThemeAndLocation
        ) { onGoingPlanningItemsResult, dayThemeSuggestionsResult, allBlocksResult, blockSuggestionsResult, dayThemeAndLocationResult ->
            CreateNewItemPlanModeSuggestions(
                    selectedDate,
                    dayThemeAndLocationResult?.themes,
                    onGoingPlanningItemsResult,
                    blockSuggestionsResult,
                    dayThemeSuggestionsResult,
                    allBlocksResult
            )
        }.toSuccessOrError(
                ::Success, ::Error
        )
    }
}
