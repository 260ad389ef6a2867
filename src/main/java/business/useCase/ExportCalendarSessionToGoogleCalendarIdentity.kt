/*
 * Returns the given UseCaseResult unchanged, as a pass-through mapping function.
 */
package business.useCase

import component.architecture.UseCaseResult

class ExportCalendarSessionToGoogleCalendarIdentity : (UseCaseResult) -> UseCaseResult {
    override fun invoke(it: UseCaseResult): UseCaseResult {
        return it
    }
}
