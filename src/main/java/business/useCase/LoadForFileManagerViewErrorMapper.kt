/*
 * Turns any Throwable into the LoadForFileManagerView use case's Error result.
 */
package business.useCase

internal val LoadForFileManagerViewErrorMapper = fun(throwable: Throwable) =
  FolderUseCase.LoadForFileManagerView.Error(throwable)
