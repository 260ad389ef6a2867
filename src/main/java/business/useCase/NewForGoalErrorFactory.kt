/*
 * Adapts any Throwable into a goal snapshot Error through a function-typed singleton object.
 */
package business.useCase

private object NewForGoalErrorFactory: (Throwable) -> SnapshotUseCase.NewForGoal.Error {
    override fun invoke(throwable: Throwable): SnapshotUseCase.NewForGoal.Error {
        return SnapshotUseCase.NewForGoal.Error(throwable)
    }
}
