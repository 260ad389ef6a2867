/*
 * Drives the edit-progress screen: it wires up the data streams first, then loads the progress
 * with the given id from the local repository. Each loaded progress is fired as a
 * GetProgressSuccess result before event emission starts, so user events are only turned into
 * actions once a progress has arrived. The subscription is disposed when the coordinator is
 * destroyed.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.data.repository.ProgressRepository

class EditProgressCoordinator(val info: Info,
                              val repository: ProgressRepository,
                              viewState: EditProgressViewState,
                              eventComposer: EditProgressEventComposer,
                              resultComposer: EditProgressResultComposer
                              ): BaseCoordinator<EditProgressViewState, EditProgressEvent, EditProgressEventComposer>(viewState, eventComposer, resultComposer) {

    init {
        coordinateDataStreams()

        repository.getLocalItem(info.id).subscribe {
            fireResult(GetProgressSuccess(it))
            startEventEmission()
        }.disposeOnDestroy()
    }

    companion object {
        class Info(val id: String, val withTitle: String?)
    }

}
