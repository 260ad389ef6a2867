/*
 * Dagger module that builds this screen's coordinator for one activity scope. Its view state is
 * scoped, so the coordinator and the result composer's scan seed receive the same instance.
 */
package org.welvitra.diary.screen.photosSyncDetail

import dagger.Module
import dagger.Provides
import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.dagger2.scope.ActivityScope
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage

@Module
class PhotosSyncDetailModule(internal val view: PhotosSyncDetailViewController) {
    /**
     * Both composers are created here rather than injected, so each coordinator gets its own pair.
     */
    @ActivityScope
    @Provides
    fun presenter(
        photoRepository: PhotoRepository,
        photoStorage: PhotoStorage,
        viewState: PhotosSyncDetailViewState,
        realm: Realm,
        schedulers: Schedulers
    ) = PhotosSyncDetailCoordinator(
        photoRepository,
        viewState,
        PhotosSyncDetailEventComposer(photoStorage, photoRepository),
        PhotosSyncDetailResultComposer(viewState),
        realm,
        schedulers
    )

    @ActivityScope
    @Provides
    fun viewState() = PhotosSyncDetailViewState()
}
