/*
 * Maps any Throwable to an ApplyTemplateError built directly from that throwable.
 */
package business.useCase

import business.useCase.WhiteboardUseCase.ApplyTemplateError

private object ApplyTemplateErrorMapper :
    (Throwable) -> ApplyTemplateError
{
    override fun invoke(source: Throwable) =
            ApplyTemplateError(source)
}
