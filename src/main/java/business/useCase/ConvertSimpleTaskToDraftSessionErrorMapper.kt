/*
 * Wraps any thrown error into a ConvertSimpleTaskToDraftSession.Error result.
 */
package business.useCase

internal val convertSimpleTaskToDraftSessionToError: (Throwable) -> TaskUseCase.ConvertSimpleTaskToDraftSession.Error =
    { error -> TaskUseCase.ConvertSimpleTaskToDraftSession.Error(error) }
