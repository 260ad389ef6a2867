/*
 * Adapts the shared entries-container event composer to places by forwarding its dependencies and
 * passing Place::class.java as the model class.
 */
package org.welvitra.diary.screen.entriesContainer.place

import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.repository.entriesContainer.place.PlaceRepository
import org.welvitra.diary.data.repository.photo.storage.PhotoStorage
import org.welvitra.diary.models.Place
import org.welvitra.diary.screen.base.entriesContainer.BaseEntriesContainerEventComposer
import org.welvitra.diary.screen.base.entriesContainer.EntriesContainerInfo

/**
 * The info parameter uses a star projection, so any container info type compiles here. PlaceModule
 * passes the same EntriesContainerInfo<Place> it gives PlaceCoordinator.
 */
class PlaceEventComposer (info: EntriesContainerInfo<*>,
                         viewState: PlaceViewState,
                         repository: PlaceRepository,
                         repositories: Repositories,
                          photoStorage: PhotoStorage) : BaseEntriesContainerEventComposer<Place>(info, viewState, repository, repositories, photoStorage, Place::class.java)
