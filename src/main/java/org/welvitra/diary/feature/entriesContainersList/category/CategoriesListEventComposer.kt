/*
 * Supplies the generic entries-container event composer with category and photo collaborators.
 * Category::class.java is passed with the category repository, so the base gets the model class at
 * runtime as well as through its type argument. The photo repository, downloader and storage are
 * handed on unchanged.
 */
package org.welvitra.diary.feature.entriesContainersList.category

import org.welvitra.diary.data.photo.PhotosDownloader
import org.welvitra.diary.data.repository.entriesContainer.category.CategoryRepository
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListEventComposer
import org.welvitra.diary.models.Category

class CategoriesListEventComposer
(
        repository: CategoryRepository,
        photoRepository: PhotoRepository,
        photosDownloader: PhotosDownloader,
        photoStorage: PhotoStorage
) : BaseEntriesContainersListEventComposer<Category>(repository, photoRepository, photosDownloader, Category::class.java, photoStorage)
