/*
 * Translates each edit-person event into the use cases that carry it out. It reads the current
 * person, id and params from the shared view state at the moment of translation. Field edits do
 * not touch the state directly: they produce a changed params copy wrapped as a ToUpdateParams
 * result. Save, done, delete, cover and avatar events delegate to business use cases built with
 * the repositories.
 */
package org.welvitra.diary.appcore.presentation.feature.editPerson

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.DetailItemUseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.PhotoUseCase
import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.PhotosUploader
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.core.data.Repositories

class EditPersonEventComposer(val viewState: EditPersonViewState, val repositories: Repositories, val processKeeper: ProcessKeeper, val photosUploader: PhotosUploader, val connectivity: Connectivity): EventComposer<EditPersonEvent> {

    /**
     * Built when SaveEvent arrives, so it saves the params as they stand at that moment.
     */
    private fun getSaveAction(): EntityUseCase.SaveEdited<Person> {
        // Sets title, description and photo on viewState.person from the params; the coordinator
        // fills person before emitting events.
        val person = viewState.person.applyParams(viewState.params)
        return EntityUseCase.SaveEdited(
                person,
                repositories
        )
    }

    private fun updateParams(update: (EditPersonParams) -> Unit): JustResult {
        // Changes go to a copy so the params held in the view state stay as they are until
        // ToUpdateParams is reduced.
        val newParams = viewState.params.copy()
        update(newParams)
        return JustResult(ToUpdateParams(newParams))
    }

    override fun toUseCase(event: EditPersonEvent): List<UseCase> {
        // Every subclass of the sealed EditPersonEvent has a branch. RemoveAvatarEvent yields two
        // use cases: the removal itself and a params update clearing avatarPhotoId. Without that
        // second one, a later save through applyParams would write the old photo id back.
        return when(event) {
             is TitleFieldChangedEvent -> listOf(updateParams {
                 // Only the one field changes; the other params carry over from the copy.
                 it.title = event.title
            })
            is DescriptionFieldChangedEvent -> listOf(updateParams {
                it.description = event.description
            })
            is SaveEvent -> listOf(
                    getSaveAction()
            )
            is DoneEditingEvent -> listOf(
                    EditPersonUseCase.DoneEditing(viewState.person, viewState.params, repositories)
            )
            is DeleteEvent -> listOf(DetailItemUseCase.Delete(viewState.id, repositories.people))
            is LoadCoverEvent -> listOf(PhotoUseCase.GetDisplayableFile(
                    photoId = event.photo,
                    getPhotoDownloadAuthorization = repositories,
                    photoStorage = repositories.photoStorage,
                    canDisplayWebp = DI.environment.canDisplayWebp
            ))
            is SetAvatarEvent -> listOf(
                    EditPersonUseCase.SetAvatar(event.photo, viewState.person, repositories)
            )
            is RemoveAvatarEvent -> listOf(
                    EditPersonUseCase.RemoveAvatar(event.photo, repositories),
                    updateParams { it.avatarPhotoId = null }
            )
        }
    }
}
