/*
 * Wraps the given Throwable in the SaveSubtasksViewExpandedSections use case's Error result.
 */
package business.useCase

internal class SaveSubtasksViewExpandedSectionsErrorFactory : ((Throwable) -> AidingUseCase.SaveSubtasksViewExpandedSections.Error) {
	override fun invoke(error: Throwable) = AidingUseCase.SaveSubtasksViewExpandedSections.Error(error)
}
