/*
 * Wraps any thrown error in a TaskUseCase.Duplicate.Error result.
 */
package business.useCase

internal val duplicateToError: (Throwable) -> TaskUseCase.Duplicate.Error =
    { error -> TaskUseCase.Duplicate.Error(error) }
