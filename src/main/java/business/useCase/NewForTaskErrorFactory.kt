/*
 * Adapts any Throwable into a task snapshot Error through a function-typed singleton object.
 */
package business.useCase

private object NewForTaskErrorFactory: (Throwable) -> SnapshotUseCase.NewForTask.Error {
    override fun invoke(throwable: Throwable): SnapshotUseCase.NewForTask.Error {
        return SnapshotUseCase.NewForTask.Error(throwable)
    }
}
