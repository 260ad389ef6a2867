/*
 * Maps cloud file events to use cases; URL changes return HandleByCoordinator, because
 * CloudFileCoordinator loads file info itself.
 */
package org.welvitra.diary.core.presentation.screen.cloudFile

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.HandleByCoordinator
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI

class CloudFileEventComposer(
   val viewState: CloudFileViewState,
   val injector: DirectDI
):
   EventComposer<CloudFileEvent> {
   override fun toUseCase(event: CloudFileEvent): List<UseCase> {
      // A new CloudFileEvent subclass needs a branch here, since this when must be exhaustive.
      return when(event) {
         is FileUrlChangedEvent -> listOf(HandleByCoordinator)
      }
   }
}
