/*
 * Wraps the given Throwable in the MarkInAppGuideStepsCompleted use case's Error result.
 */
package business.useCase

internal class MarkInAppGuideStepsCompletedErrorFactory : ((Throwable) -> AidingUseCase.MarkInAppGuideStepsCompleted.Error) {

	override fun invoke(error: Throwable) = AidingUseCase.MarkInAppGuideStepsCompleted.Error(error)
}
