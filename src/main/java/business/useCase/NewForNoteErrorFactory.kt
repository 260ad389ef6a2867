/*
 * Adapts any Throwable into a note snapshot Error through a function-typed singleton object.
 */
package business.useCase

private object NewForNoteErrorFactory: (Throwable) -> SnapshotUseCase.NewForNote.Error {
    override fun invoke(throwable: Throwable): SnapshotUseCase.NewForNote.Error {
        return SnapshotUseCase.NewForNote.Error(throwable)
    }
}
