/*
 * Maps file manager events to folder loading use cases: LoadEvent loads what it carries, while
 * LoadMoreEvent rereads the view state and doubles the limit.
 */
package org.welvitra.diary.core.presentation.screen.fileManager

import business.useCase.FolderUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class FileManagerEventComposer(
        val viewState: FileManagerViewState,
        val injector: DirectDI
) : EventComposer<FileManagerEvent> {
    override fun toUseCase(event: FileManagerEvent): List<UseCase> {
        // The when covers the sealed type exhaustively, so a new FileManagerEvent subclass fails
        // to compile until it is handled here.
        return when (event) {
            is LoadEvent -> {
                listOf(
                    FolderUseCase.LoadForFileManagerView(
                        event.config.toFileManagerView(),
                        event.textSearch,
                        event.limit,
                        getRepositories(injector)
                    )
                )
            }
            is LoadMoreEvent -> {
                // While a load is running or nothing more is available, no use case is returned;
                // otherwise a limit of 50 becomes a request for 100.
                if (!viewState.loading && viewState.hasMore)
                    listOf(FolderUseCase.LoadForFileManagerView(viewState.view, viewState.textSearch, viewState.limit * 2, getRepositories(injector)))
                else listOf()
            }
        }
    }
}
