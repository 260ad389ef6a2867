/*
 * Loads one progress item by id and keeps the edit screen in step with it. Repository notices
 * about that item become results fed into the base coordinator, which receives the view state,
 * composers, realm and schedulers. A first load fires the loaded item, an update fires only a
 * change marker with no item, and a deletion asks the view to finish. Event emission starts only
 * after a load result has been fired.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.ToFinishView
import org.welvitra.diary.data.repository.SingleItemResult
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository

class EditProgressCoordinator(
        val info: Info,
        val repository: ProgressRepository,
        viewState: EditProgressViewState,
        actionComposer: EditProgressActionComposer,
        eventComposer: EditProgressEventComposer,
        resultComposer: EditProgressResultComposer,
        realm: Realm,
        schedulers: Schedulers
) : BaseCoordinator<EditProgressViewState, EditProgressEvent, EditProgressActionComposer, EditProgressEventComposer>(viewState, actionComposer, eventComposer, resultComposer, realm, schedulers) {

    companion object {
        /**
         * id is the key the repository watches for changes.
         */
        class Info(val id: String, val withTitle: String?)
    }

    init {
        // Runs before the subscription below, so it comes before any fireResult call made in this
        // block.
        coordinateDataStreams()
        disposeOnDestroy(
                repository.getLocalItemAndNotifyDataChanges(info.id, realm).subscribe {
                    when(it) {
                        is SingleItemResult.GotIt -> {
                            fireResult(GetProgressSuccess(it.item))
                            // Reached only on GotIt, so events start flowing after the loaded
                            // item's result has been fired.
                            startEventEmission()
                        }
                        is SingleItemResult.Updated -> {
                            fireResult(ProgressChanged)

                        }
                        is SingleItemResult.Deleted -> {
                            fireResult(ToFinishView)
                        }
                    }
                }
        )
    }

}
