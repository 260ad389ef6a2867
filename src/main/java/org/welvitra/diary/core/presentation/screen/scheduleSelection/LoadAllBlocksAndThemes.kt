/*
 * Loads all day themes and day blocks sorted by order, converts each record to its UI form, and
 * emits both lists together as one Success. Each list comes from a query Single that is
 * flat-mapped over its items with a per-item coroutine conversion, and zip combines the two once
 * both finish.
 */
package org.welvitra.diary.core.presentation.screen.scheduleSelection

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.zip

import component.architecture.ErrorResult
import component.architecture.UseCaseResult
import component.architecture.toSuccessOrError

import entity.support.ui.UIDayBlockInfo
import entity.support.ui.UIDayThemeInfo
import entity.support.ui.toUIDayBlockInfo
import entity.support.ui.toUIDayThemeInfo

import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import kotlinx.coroutines.flow.Flow
import com.badoo.reaktive.coroutinesinterop.asFlow

class LoadAllBlocksAndThemes(val repositories: Repositories): UseCase() {
    /**
     * Flow callers get the same Observable pipeline through the Reaktive coroutines interop.
     */
    override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

    fun executeObservable(): Observable<UseCaseResult> {
        // Zip passes results in argument order, themes then blocks, so they are swapped into the
        // blocks-first Success constructor.
        return zip(
            singleFromCoroutine { repositories.dayThemeInfos.queryDeprecated(QueryBuilder.allSortedByOrder()) }
                .flatMap{
                    // Each theme is converted with the flag set to false and is handed the
                    // repositories.
                    it.flatMapSingleEach { theme ->
                        singleFromCoroutine { theme.toUIDayThemeInfo(repositories, false) }
                    }
                },
            singleFromCoroutine { repositories.dayBlockInfos.queryDeprecated(QueryBuilder.allSortedByOrder()) }
                .flatMap {
                    it.flatMapSingleEach { block ->
                        singleFromCoroutine { block.toUIDayBlockInfo(repositories) }
                    }
                }
        ) { themes, blocks ->
            Success(blocks, themes)
        }.toSuccessOrError({ it }, ::Error)
    }
    class Success(
        val blocks: List<UIDayBlockInfo>,
        val themes: List<UIDayThemeInfo>
    ): UseCaseResult
    /**
     * The constructor is passed as the failure mapper to toSuccessOrError, which hands the
     * throwable on to ErrorResult.
     */
    class Error(error: Throwable): ErrorResult(error)
}
