/*
 * Turns any Throwable into the NewFolder use case's Error result.
 */
package business.useCase

internal val NewFolderErrorMapper = fun(throwable: Throwable) =
  FolderUseCase.NewFolder.Error(throwable)
