/*
 * Adapts any Throwable into a statistics snapshot Error through a function-typed singleton object.
 */
package business.useCase

private object NewForStatisticsErrorFactory: (Throwable) -> SnapshotUseCase.NewForStatistics.Error {
    override fun invoke(throwable: Throwable): SnapshotUseCase.NewForStatistics.Error {
        return SnapshotUseCase.NewForStatistics.Error(throwable)
    }
}
