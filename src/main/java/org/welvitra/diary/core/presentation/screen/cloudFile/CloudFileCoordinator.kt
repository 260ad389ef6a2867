/*
 * Turns URL changes on the cloud file screen into file-info loads by filtering the coordinator's
 * event flow for FileUrlChangedEvent, debouncing it and running LoadFileInfoFromUrl in
 * coordinatorScope.
 */
package org.welvitra.diary.core.presentation.screen.cloudFile

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.welvitra.diary.appcore.business.useCase.JIFileUseCase
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.kodein.di.DirectDI
import org.kodein.di.direct
import org.kodein.di.instance

class CloudFileCoordinator(
   injector: DirectDI,
   viewState: CloudFileViewState,
   eventComposer: CloudFileEventComposer,
   resultComposer: CloudFileResultComposer
): BaseCoordinator<CloudFileViewState, CloudFileEvent, CloudFileEventComposer>("CloudFile", viewState, eventComposer, resultComposer) {
   init {
      startEventEmission()
      // Load file info only once the url has stopped changing
      eventsFlow()
         .filter { it is FileUrlChangedEvent }
         .debounce(500)
         .onEach {
            // This cast cannot fail, because the filter above passes only FileUrlChangedEvent.
            val fileUrlChangedEvent = it as FileUrlChangedEvent

            processUseCase(
               JIFileUseCase.LoadFileInfoFromUrl(fileUrlChangedEvent.url, injector.instance()))
         }
         .launchIn(coordinatorScope)
   }
}
