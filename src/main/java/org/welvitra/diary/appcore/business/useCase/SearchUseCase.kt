/*
 * Collects the search use cases for the command center and search screens. Each nested class is a
 * UseCase whose executeAsFlow emits an initial or loading result, does its work against
 * Repositories, and ends with a success result. Exceptions become that class's own Error through
 * catchToError or useCaseFlow. The search history kept in preferences under repositories.uid is
 * shared state: GetSuggestions may rewrite it with refreshed titles,
 * AddCommandCenterActionToHistory prepends to it, and RemoveCommandCenterActionFromHistory drops
 * from it. Search and SearchOrganizers read repositories.entityIndexes, while Index runs
 * IndexAllEntitiesUpToDate and then signals an EntityIndexModel change.
 */
package org.welvitra.diary.appcore.business.useCase

import business.data.commandCenter.CommandCenterAction
import business.data.commandCenter.updateTitle
import business.data.search.MentionSuggestion
import business.data.search.SearchResultState
import business.data.search.SearchSpec
import business.data.search.toSearchQuerySpec

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.useCaseFlow

import entity.HasTitle
import entity.Organizer
import entity.ScheduledItem.Planner.CalendarSession
import entity.support.UIItem
import entity.support.calendarPin.CalendarItemState
import entity.support.ui.UIOrganizer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import operation.search.GetDayPlannerCommandCenterSuggestion
import operation.search.GetOrganizerFilterSuggestions
import operation.search.GetStatisticsCommandCenterSuggestions
import operation.search.GetViewEntityCommandCenterSuggestions
import operation.search.IndexAllEntitiesUpToDate

import org.welvitra.diary.appcore.entity.support.EntityIndexModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.getSearchHistory
import org.welvitra.diary.core.component.saveSearchHistory
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.getWeekStart
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge

import utils.normalized

class SearchUseCase {

    /**
     * forceIndexAll is passed straight to IndexAllEntitiesUpToDate, and nothing here reads it for
     * anything else.
     */
    class Index(val forceIndexAll: Boolean, val repositories: Repositories): UseCase() {
       override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
           val startTime = dateTimeNow()
           emit(Started)
           IndexAllEntitiesUpToDate(repositories, forceIndexAll).run()
           // The change notification goes out only after run() returns, so observers reload after
           // indexing has finished; if indexing throws, no notification or Success is emitted.
           EventBus.notifyDatabaseChanged(EntityIndexModel)
           // Logs the elapsed time between start and finish.
           loge { "Index execute: spent: ${dateTimeNow() - startTime}" }
           emit(Success)
       }.catchToError { Error(it) }
        object Started: UseCaseResult
        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    class GetSuggestions(
        val searchBoxText: String,
        val history: List<CommandCenterAction>?,
        val entitySuggestionLimit: Int,
        val repositories: Repositories,
        val includeArchived: Boolean = false
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            emit(Started(searchBoxText, entitySuggestionLimit))
            // A history passed in by the caller is used as is. Otherwise the stored history is
            // refreshed: ViewEntity actions get their entity's current title, and actions whose
            // entity is gone or is a dismissed session are dropped. The also block is part of the
            // elvis right operand, so the save happens only on this path. For example, stored
            // [ViewEntity(A), X, ViewEntity(B)] with A deleted becomes and is saved as [X,
            // ViewEntity(B) with B's current title].
            val h = history ?: (repositories.preferences.getSearchHistory(repositories.uid) ?: listOf()).map { action ->
                if (action is CommandCenterAction.ViewEntity) {
                    val entity = repositories.getItem(action.entity)
                    when {
                        entity == null -> null
                        // A null result is removed by filterNotNull below, which drops the action
                        // from the saved history.
                        entity is CalendarSession && entity.state is CalendarItemState.Dismissed -> null
                        else -> {
                            val title = when {
                                // CalendarSession is tested before HasTitle, so a session takes
                                // its customTitle even if it also has a title. Anything without a
                                // title falls back to "Untitled".
                                entity is CalendarSession -> entity.customTitle ?: "Untitled"
                                entity is HasTitle -> entity.title
                                else -> "Untitled"
                            }
                            action.updateTitle(title)
                        }
                    }
                } else action
            }.filterNotNull().also { updatedHistory ->
                //save updated history
                repositories.preferences.saveSearchHistory(
                    repositories.uid,
                    updatedHistory
                )
            }
            // The check uses the normalized text. If it is blank, the history itself is returned
            // as the suggestion list with hasMore false, and no suggestion queries run.
            val result = if (normalizedText.isNotBlank()) {
                val statisticsSuggestions = GetStatisticsCommandCenterSuggestions(normalizedText, repositories.getWeekStart()).run()
                val dayPlannerSuggestions = GetDayPlannerCommandCenterSuggestion(normalizedText, repositories.getWeekStart()).run()
                val viewEntitySuggestions = GetViewEntityCommandCenterSuggestions(normalizedText, repositories, entitySuggestionLimit, includeArchived).run()
                // Suggestions are ordered as statistics, then day planner, then entities.
                // viewEntitySuggestions is a pair whose second value becomes Success.hasMore.
                val suggestions = statisticsSuggestions + dayPlannerSuggestions + viewEntitySuggestions.first
                Success(suggestions, h , searchBoxText, entitySuggestionLimit, viewEntitySuggestions.second)
            } else {
                Success(h, h, searchBoxText, entitySuggestionLimit,false)
            }
            emit(result)
        }.catchToError { Error(it) }
        class Started(val searchKey: String, val entitySuggestionLimit: Int): UseCaseResult
        class Success(val suggestions: List<CommandCenterAction>, val history: List<CommandCenterAction>, val searchKey: String, val entitySuggestionLimit: Int, val hasMore: Boolean): SuccessResult
        class Error(error: Throwable): ErrorResult(error)

        /**
         * Lazy, so normalization is computed once on first use inside the flow and then reused by
         * all three suggestion queries.
         */
        private val normalizedText by lazy {
            searchBoxText.normalized()
        }
    }

    class GetMentionSuggestions(
        val textField: String,
        val repositories: Repositories
    ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            emit(Started(textField))
            val normalizedField = textField.normalized()
            // Nothing is queried when the normalized text is empty. Success still echoes the raw
            // textField so the caller can match the result to its input.
            val result = if (normalizedField == "") listOf()
                else operation.search.GetMentionSuggestions(normalizedField, repositories).run()
            emit(Success(result, textField))
        }.catchToError { Error(it) }
        class Started(val textField: String): UseCaseResult
        class Success(val suggestions :List<MentionSuggestion>, val textField: String): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    class Search(
       val spec: SearchSpec,
       val limit: Long = 20,
       val repositories: Repositories,
        ): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            // The loading state is emitted as a Success with null filter suggestions, so
            // collectors get an immediate placeholder before the query runs.
            emit(Success(SearchResultState.Loading(spec, limit), null))

            val result: SearchResultState.Success = when (spec) {
                is SearchSpec.Timeline -> {
                    // Timeline specs take their own path; pair.first and pair.second go into the
                    // Timeline result as they come.
                    val pair = buildTimelineSearchDays(spec, limit, repositories)
                    SearchResultState.Success.Timeline(pair.first, spec, limit, pair.second)
                }
                else -> {
                    val searchQuerySpec = spec.toSearchQuerySpec(limit, repositories)
                    val result = repositories.entityIndexes.query(searchQuerySpec)
                    // A full page counts as having more. With limit 20, exactly 20 rows give
                    // hasMore true even if nothing else matches.
                    val hasMore = result.size.toLong() == limit
                    val uResults = result.toUnderlyingUEntities(repositories)
                    SearchResultState.Success.Other(uResults, spec, limit, hasMore)
                }
            }
            // Filter suggestions are computed for both branches, after the main result.
            val filterSuggestions = GetOrganizerFilterSuggestions(spec, repositories).run()
            emit(Success(result, filterSuggestions))
        }.catchToError { Error(it) }
        class Success(val result: SearchResultState, val organizerFilterSuggestions: List<UIItem.Valid<Organizer>>?): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    class SearchOrganizers(val searchSpec: SearchSpec.Organizer, val limit: Long, val repositories: Repositories): UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow<UseCaseResult> {
            emit(Started(searchSpec, limit))
            // The query spec is built before the blank check, so toSearchQuerySpec runs even when
            // no query follows.
            val spec = searchSpec.toSearchQuerySpec(limit, repositories)
            // A null or blank search key returns an empty list without querying the index.
            val success = if (searchSpec.searchKey.isNullOrBlank()) {
                Success(listOf(), searchSpec, limit, false)
            } else {
                val result = repositories.entityIndexes.query(spec)
                val hasMore = result.size.toLong() == limit
                // Because of type erasure, this cast is not checked element by element here.
                @Suppress("UNCHECKED_CAST")
                val uResult = result.toUnderlyingUEntities(repositories) as List<UIOrganizer<Organizer>>
                Success(uResult, searchSpec, limit, hasMore)
            }

            emit(success)
        }.catchToError { Error(it) }
        class Started(val spec: SearchSpec.Organizer, val limit: Long): UseCaseResult
        class Success(val result: List<UIOrganizer<Organizer>>, val spec: SearchSpec.Organizer, val limit: Long, val hasMore: Boolean): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    class AddCommandCenterActionToHistory(val action: CommandCenterAction, val repositories: Repositories): UseCase() {

        /**
         * useCaseFlow maps any exception to Error. Unlike the flows above, no Started result is
         * emitted.
         */
        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it)}) {
            repositories.preferences.run {
                // The new action goes first, and distinct keeps the first occurrence, so re-adding
                // an existing action moves it to the front. take(20) caps the size. For example,
                // [B, A] plus A gives [A, B, A], then [A, B].
                saveSearchHistory(repositories.uid,  (listOf(action) + (getSearchHistory(repositories.uid) ?: listOf())).distinct().take(20))
            }
            Success
        }

        object Success: SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }

    class RemoveCommandCenterActionFromHistory(val action: CommandCenterAction, val repositories: Repositories): UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow({ Error(it)}) {
            repositories.preferences.run {
                // minus removes only the first element equal to action; the other entries keep
                // their order.
                saveSearchHistory(repositories.uid,  (getSearchHistory(repositories.uid) ?: listOf()).minus(action))
            }
            // History is read back from preferences after the save, so Success carries what was
            // stored, or an empty list if nothing is stored.
            Success(repositories.preferences.getSearchHistory(repositories.uid) ?: emptyList())
        }

        class Success(val history: List<CommandCenterAction>): SuccessResult
        class Error(error: Throwable): ErrorResult(error)
    }
}
