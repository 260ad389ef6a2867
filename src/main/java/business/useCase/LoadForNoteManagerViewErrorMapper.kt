/*
 * Turns any Throwable into the LoadForNoteManagerView use case's Error result.
 */
package business.useCase

internal val LoadForNoteManagerViewErrorMapper = fun(throwable: Throwable) =
  FolderUseCase.LoadForNoteManagerView.Error(throwable)
