/*
 * Wraps any throwable into the error result for undoing the finalizing of a repeatable goal's
 * current range.
 */
package business.useCase

internal object UndoFinalizingErrorFactory : (Throwable) -> GoalUseCase.UndoFinalizingCurrentRangeOfRepeatableGoal.Error {
    override fun invoke(p1: Throwable): GoalUseCase.UndoFinalizingCurrentRangeOfRepeatableGoal.Error = GoalUseCase.UndoFinalizingCurrentRangeOfRepeatableGoal.Error(p1)
}
