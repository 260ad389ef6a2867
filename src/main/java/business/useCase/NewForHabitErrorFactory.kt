/*
 * Adapts any Throwable into a habit snapshot Error through a function-typed singleton object.
 */
package business.useCase

private object NewForHabitErrorFactory: (Throwable) -> SnapshotUseCase.NewForHabit.Error {
    override fun invoke(throwable: Throwable): SnapshotUseCase.NewForHabit.Error {
        return SnapshotUseCase.NewForHabit.Error(throwable)
    }
}
