/*
 * Turns any Throwable into the DeleteFolderAndItsContent use case's Error result.
 */
package business.useCase

internal val DeleteFolderAndItsContentErrorMapper = fun(throwable: Throwable) =
  FolderUseCase.DeleteFolderAndItsContent.Error(throwable)
