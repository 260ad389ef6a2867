/*
 * Specialises the generic list event composer for Person. It forwards the person repository, photo
 * repository, downloader and storage to the base and adds no members of its own.
 */
package org.welvitra.diary.feature.peopleList

import org.welvitra.diary.data.photo.PhotosDownloader
import org.welvitra.diary.data.repository.entriesContainer.person.PersonRepository
import org.welvitra.diary.data.repository.photo.PhotoRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListEventComposer
import org.welvitra.diary.models.Person

/**
 * Person::class.java goes between photosDownloader and photoStorage to match the base's parameter
 * order; type arguments are erased at runtime, so the class is passed as a value.
 */
class PeopleListEventComposer (
       repository: PersonRepository,
        photoRepository: PhotoRepository,
        photosDownloader: PhotosDownloader,
        photoStorage: PhotoStorage

): BaseEntriesContainersListEventComposer<Person>(repository, photoRepository, photosDownloader, Person::class.java, photoStorage) {


}
