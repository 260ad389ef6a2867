/*
 * Composes the activity screen's event streams into action streams by reusing the base
 * entries-container composer, typed for Activity. compose takes the list the base composer builds
 * and appends the streams in additional, so the base streams always come first.
 */
package org.welvitra.diary.screen.entriesContainer.activity

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.entriesContainer.activity.ActivityRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.models.Activity
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerEvent
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerEventComposer
import org.welvitra.diary.screen.base.entriesContainer.EntriesContainerInfo

class ActivityEventComposer(info: EntriesContainerInfo<*>,
                            viewState: ActivityViewState,
                            repository: ActivityRepository,
                            repositories: Repositories,
                            photoStorage: PhotoStorage
): BaseEntriesContainerEventComposer<Activity>(
        info,
        viewState,
        repository,
        repositories,
        photoStorage,
        Activity::class.java
){
    /**
     * The returned list is the one the base composer built, modified in place by addAll rather
     * than copied.
     */
    override fun compose(event: Observable<BaseEntriesContainerEvent>): ArrayList<Observable<out Action>> {
        val viewState = this.viewState as ActivityViewState
        val additional: ArrayList<Observable<out Action>> = arrayListOf(

        )
        return super.compose(event).apply {
            addAll(additional)
        }
    }
}
