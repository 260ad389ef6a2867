/*
 * Maps each front page event to its use cases: picking mode events wrap fixed mode results, a
 * bulletins load fetches items through the DAO, repositories and backend, and sort changes yield
 * none.
 */
package org.welvitra.diary.core.presentation.screen.frontPage

import component.backend.Backend

import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.UserDAO

class FrontPageEventComposer(val viewState: FrontPageViewState, val userDAO: UserDAO, val repositories: Repositories, val backend: Backend): EventComposer<FrontPageEvent> {
    override fun toUseCase(event: FrontPageEvent): List<UseCase> {
        // With no else branch, any new FrontPageEvent subtype must be handled here before this
        // compiles.
        return when(event) {
            is StartPickingEntriesModeEvent -> listOf(JustResult(StartMultipleChoiceMode()))
            is StopPickingEntriesModeEvent -> listOf(JustResult(StopMultipleChoiceMode()))
            LoadBulletinsBoardEvent -> listOf(UserUseCase.GetBulletinsItems(userDAO, repositories, backend))
            is ChangeTimelineSortEvent -> listOf()
        }
    }
}
