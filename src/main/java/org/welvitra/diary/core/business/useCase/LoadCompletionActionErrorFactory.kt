/*
 * Maps a Throwable to a LoadCompletionAction.Error, acting as a plain function value.
 */
package org.welvitra.diary.core.business.useCase

private object LoadCompletionActionErrorFactory : (Throwable) -> EntityUseCase.LoadCompletionAction.Error {

    override fun invoke(p1: Throwable) = EntityUseCase.LoadCompletionAction.Error(p1)

}
