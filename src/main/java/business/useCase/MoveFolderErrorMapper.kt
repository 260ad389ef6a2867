/*
 * Turns any Throwable into the MoveFolder use case's Error result.
 */
package business.useCase

internal val MoveFolderErrorMapper = fun(throwable: Throwable) =
  FolderUseCase.MoveFolder.Error(throwable)
