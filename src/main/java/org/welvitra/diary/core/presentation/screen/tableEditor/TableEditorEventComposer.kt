/*
 * Turns each table editor event into a use case on the table found at the view state's configured
 * location. Repositories are fetched from the injector each time an event is translated.
 */
package org.welvitra.diary.core.presentation.screen.tableEditor

import business.useCase.TableNodeUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class TableEditorEventComposer(
        val viewState: TableEditorViewState,
        val injector: DirectDI
): EventComposer<TableEditorEvent> {
    /**
     * Each event yields exactly one use case; because the event type is sealed, the when covers
     * both cases without an else branch.
     */
    override fun toUseCase(event: TableEditorEvent): List<UseCase> {
        return when (event) {
            is LoadEvent -> listOf(TableNodeUseCase.Load(
                    nodeID = viewState.configs.location,
                    repositories = getRepositories(injector)
            ))
            is SaveEvent -> listOf(TableNodeUseCase.Update(
                    tableNodeID = viewState.configs.location,
                    data = event.rows.map { row -> row.cells.map { it.toSEAttributedText() } },
                    repositories = getRepositories(injector)
            ))
        }
    }
}
