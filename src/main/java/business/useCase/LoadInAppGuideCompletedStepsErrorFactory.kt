/*
 * Wraps the given Throwable in the LoadInAppGuideCompletedSteps use case's Error result.
 */
package business.useCase

internal class LoadInAppGuideCompletedStepsErrorFactory : ((Throwable) -> AidingUseCase.LoadInAppGuideCompletedSteps.Error) {

	override fun invoke(error: Throwable) = AidingUseCase.LoadInAppGuideCompletedSteps.Error(error)
}
