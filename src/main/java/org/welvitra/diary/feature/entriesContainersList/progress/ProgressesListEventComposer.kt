/*
 * Turns progress-list events into actions, adding finishing and unfinishing to what the base event
 * composer already maps. The repository and photo collaborators are passed to the base along with
 * Progress::class.java. Each progress event is reduced to its progress id plus the repository. The
 * resulting Com command therefore carries only that id and repository, not the Progress object
 * itself.
 */
package org.welvitra.diary.feature.entriesContainersList.progress

import io.reactivex.Observable

import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.business.Com
import org.welvitra.diary.data.photo.PhotosDownloader
import org.welvitra.diary.data.repository.entriesContainer.progress.ProgressRepository
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListEvent
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListEventComposer
import org.welvitra.diary.models.Progress

class ProgressesListEventComposer(repository: ProgressRepository,
                                  photoRepository: PhotoRepository,
                                  photosDownloader: PhotosDownloader,
                                  photoStorage: PhotoStorage):
    BaseEntriesContainersListEventComposer<Progress>(repository, photoRepository, photosDownloader, Progress::class.java, photoStorage) {

    /**
     * Overrides the base property with the narrower ProgressRepository type, and the Com commands
     * below are built with it.
     */
    override val repository: ProgressRepository = repository

    override fun toActionObservable(events: Observable<BaseEntriesContainersListEvent>): ArrayList<Observable<out Action>> {
        val list = super.toActionObservable(events)
        // Appended after the base streams. A MarkAsFinishedEvent becomes MarkProgressAsFinished
        // and an UnFinishProgressEvent becomes UnfinishProgress.
        list.addAll(listOf(
            events.ofType(MarkAsFinishedEvent::class.java).map { Com.MarkProgressAsFinished(it.progress.id, repository) },
            events.ofType(UnFinishProgressEvent::class.java).map { Com.UnfinishProgress(it.progress.id, repository) }
        ))
        return list
    }
}
