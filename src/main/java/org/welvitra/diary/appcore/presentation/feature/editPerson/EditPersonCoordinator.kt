/*
 * Loads the person to edit when the screen starts and hands it to the feature's state machine.
 * With no personId a new person is created through NewPerson. Otherwise the local copy is read,
 * and an empty result is turned into an error by asSingleOrError. On success the person is posted
 * as a result, event emission starts, and a cover load is queued if the person has a photo. On
 * failure the view is told to finish.
 */
package org.welvitra.diary.appcore.presentation.feature.editPerson

import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.single.subscribe
import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.ToFinishView
import org.welvitra.diary.appcore.business.operation.NewPerson
import org.welvitra.diary.core.data.Repositories

class EditPersonCoordinator(val isNew: Boolean, val personId: String?, repositories: Repositories, viewState: EditPersonViewState, eventComposer: EditPersonEventComposer, resultComposer: EditPersonResultComposer): BaseCoordinator<EditPersonViewState, EditPersonEvent, EditPersonEventComposer>("EditPerson", viewState, eventComposer, resultComposer) {

    init {
        val single = if (personId == null) NewPerson("", repositories).run()
        else repositories.people.getLocalItem(personId).asSingleOrError()
        // The subscription is registered with disposeOnDestroy. GetPersonSuccess is fired before
        // startEventEmission, and LoadCoverEvent only after it, because the composer reads
        // viewState.person when it maps events.
        disposeOnDestroy(
                single.subscribe(
                        onSuccess = {
                            fireResult(GetPersonSuccess(it))
                            startEventEmission()
                            it.photo?.let { photoId ->
                                fireEvent(LoadCoverEvent(photoId))
                            }
                        },
                        onError = {
                            fireResult(ToFinishView)
                        }
                )
        )
    }

}
