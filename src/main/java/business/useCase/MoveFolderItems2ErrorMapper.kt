/*
 * Turns any Throwable into the MoveFolderItems2 use case's Error result.
 */
package business.useCase

internal val MoveFolderItems2ErrorMapper = fun(throwable: Throwable) =
  FolderUseCase.MoveFolderItems2.Error(throwable)
