/*
 * Emits the MoveFolder InvalidDestination result; being file-private, it cannot clash with
 * same-named copies.
 */
package business.useCase

import component.architecture.UseCaseResult
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<UseCaseResult>.emitInvalidDestination() =
  emit(FolderUseCase.MoveFolder.InvalidDestination)
