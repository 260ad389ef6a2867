/*
 * Wraps the given Throwable in the ResetInAppGuideCompletedSteps use case's Error result.
 */
package business.useCase

internal class ResetInAppGuideCompletedStepsErrorFactory : ((Throwable) -> AidingUseCase.ResetInAppGuideCompletedSteps.Error) {

	override fun invoke(error: Throwable) = AidingUseCase.ResetInAppGuideCompletedSteps.Error(error)
}
