/*
 * Turns any Throwable into the MoveFolderItems use case's Error result.
 */
package business.useCase

internal val MoveFolderItemsErrorMapper = fun(throwable: Throwable) =
  FolderUseCase.MoveFolderItems.Error(throwable)
