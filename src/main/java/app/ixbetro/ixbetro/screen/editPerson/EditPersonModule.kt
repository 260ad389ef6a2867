/*
 * Supplies the person-editing screen's view state and coordinator to Dagger. The constructor takes
 * the user-scope injector plus the screen's isNew flag and optional personId, which the providers
 * read directly rather than resolving from the graph. viewState() is screen-scoped, so Dagger
 * hands the same instance to coordinator(), which shares it with the coordinator and both
 * composers.
 */
package app.ixbetro.ixbetro.screen.editPerson

import app.ixbetro.ixbetro.di.ScreenScope
import app.ixbetro.ixbetro.di.user.UserScopeInjector

import dagger.Module
import dagger.Provides

import org.welvitra.diary.appcore.component.Connectivity
import org.welvitra.diary.appcore.component.ProcessKeeper
import org.welvitra.diary.appcore.component.photo.PhotosUploader
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.presentation.feature.editPerson.EditPersonCoordinator
import org.welvitra.diary.appcore.presentation.feature.editPerson.EditPersonEventComposer
import org.welvitra.diary.appcore.presentation.feature.editPerson.EditPersonResultComposer
import org.welvitra.diary.appcore.presentation.feature.editPerson.EditPersonViewState

/**
 * Delegating UserScopeInjector to injector makes this module expose the same members as the user
 * scope without restating each one.
 */
@Module
class EditPersonModule(val injector: UserScopeInjector,
                       val isNew: Boolean,
                       val personId: String?): UserScopeInjector by injector {

    @Provides @ScreenScope
    fun viewState(): EditPersonViewState {
        return EditPersonViewState(isNew)
    }

    /**
     * Repositories, PhotosUploader, ProcessKeeper and Connectivity are not provided by this
     * module, so the component must obtain them elsewhere, such as from its dependency.
     */
    @Provides @ScreenScope
    fun coordinator(viewState: EditPersonViewState,
                    repositoryProvider: Repositories,
                    photosUploader: PhotosUploader,
                    processkeeper: ProcessKeeper,
                    connectivity: Connectivity): EditPersonCoordinator {

        // Both composers are built here rather than injected, so each coordinator gets its own
        // pair, bound to the scoped view state.
        return EditPersonCoordinator(
                isNew = isNew,
                personId = personId,
                repositories = repositoryProvider,
                viewState = viewState,
                eventComposer = EditPersonEventComposer(viewState, repositoryProvider, processkeeper, photosUploader, connectivity),
                resultComposer = EditPersonResultComposer(viewState)
        )
    }
}
