/*
 * Adapts the shared entries-container event composer to activities. It passes Activity::class.java
 * as the model class token and hands the photo repository, downloader and storage to the base
 * class. The base constructor takes photoStorage after the class token, so its argument order
 * differs from this constructor's.
 */
package org.welvitra.diary.feature.entriesContainersList.activity

import org.welvitra.diary.data.photo.PhotosDownloader
import org.welvitra.diary.data.repository.entriesContainer.activity.ActivityRepository
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListEventComposer
import org.welvitra.diary.models.Activity

class ActivitiesListEventComposer(
        repository: ActivityRepository,
        photoRepository: PhotoRepository,
        photosDownloader: PhotosDownloader,
        photoStorage: PhotoStorage
) : BaseEntriesContainersListEventComposer<Activity>(
        repository,
        photoRepository,
        photosDownloader,
        Activity::class.java,
        photoStorage
) {
    /**
     * Overriding the property narrows its declared type to ActivityRepository, so code that uses
     * this subclass can call activity-specific repository members without a cast.
     */
    override val repository: ActivityRepository = repository
}
