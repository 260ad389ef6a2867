/*
 * Builds the progress-editing screen's view state and coordinator for Dagger, taking isNew and the
 * optional progressId from its constructor. The screen-scoped view state is created once per
 * component and passed into the coordinator and both composers, so all of them work on one state
 * object.
 */
package app.ixbetro.ixbetro.screen.editProgress

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.component.photo.PhotosUploader
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressCoordinator
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressEventComposer
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressResultComposer
import org.welvitra.diary.appcore.presentation.feature.editProgress.EditProgressViewState

@Module
class EditProgressModule(val injector: UserScopeInjector,
                         val isNew: Boolean,
                         val progressId: String?): UserScopeInjector by injector {

    @Provides @ScreenScope
    fun viewState(): EditProgressViewState {
        return EditProgressViewState(isNew)
    }

    /**
     * Repositories and PhotosUploader are not provided by this module, so the component must
     * obtain them elsewhere.
     */
    @Provides @ScreenScope
    fun coordinator(viewState: EditProgressViewState,
                    repositoryProvider: Repositories,
                    photosUploader: PhotosUploader): EditProgressCoordinator {

        // progressId is passed on as modelId, and the event composer receives the progresses
        // repository separately as well as the whole Repositories object.
        return EditProgressCoordinator(
                isNew = isNew,
                modelId = progressId,
                repository = repositoryProvider,
                viewState = viewState,
                eventComposer = EditProgressEventComposer(viewState, repositoryProvider.progresses, repositoryProvider, photosUploader),
                resultComposer = EditProgressResultComposer(viewState)
        )
    }
}
