/*
 * Loads every day theme and then every day block, each queried sorted by order, converts each
 * record to its UI form concurrently, and emits one Success holding both lists. Themes are fully
 * converted before blocks are queried, so the two phases run one after the other. Failures are
 * mapped to Error through the onError handler passed to useCaseFlow.
 */
package org.welvitra.diary.core.presentation.screen.scheduleSelection

import component.architecture.ErrorResult
import component.architecture.UseCaseResult
import component.architecture.useCaseFlow
import entity.support.ui.UIDayBlockInfo
import entity.support.ui.UIDayThemeInfo
import entity.support.ui.toUIDayBlockInfo
import entity.support.ui.toUIDayThemeInfo
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories

class LoadAvailableBlocksAndThemes(val repositories: Repositories) : UseCase() {

    class Error(error: Throwable) : ErrorResult(error)

    class Success(val blocks: List<UIDayBlockInfo>, val themes: List<UIDayThemeInfo>) : UseCaseResult

    override fun executeAsFlow(): Flow<UseCaseResult> = useCaseFlow(
        onError = { Error(it) }
    ) {
        val themes = repositories.dayThemeInfos.queryDeprecated(
            spec = QueryBuilder.allSortedByOrder()
        ).let {
            // coroutineScope waits for every async conversion; if one throws, its siblings are
            // cancelled and the exception propagates. awaitAll keeps input order, so the sort
            // order survives.
            coroutineScope {
                it.map {
                    async {
                        it.toUIDayThemeInfo(
                            repositories = repositories
                        )
                    }
                }.awaitAll()
            }
        }

        val blocks = repositories.dayBlockInfos.queryDeprecated(
            spec = QueryBuilder.allSortedByOrder()
        ).let {
            // Same structured concurrency as for themes, so blocks also keep their query order.
            coroutineScope {
                it.map {
                    async {
                        it.toUIDayBlockInfo(
                            repositories = repositories
                        )
                    }
                }.awaitAll()
            }
        }

        Success(
            blocks = blocks,
            themes = themes
        )
    }
}
