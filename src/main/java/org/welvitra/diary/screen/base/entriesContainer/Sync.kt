/*
 * Action that names a container by id and the repository to sync it through. It is generic over
 * the container type, so one action class serves repositories of any EntriesContainer subtype.
 */
package org.welvitra.diary.screen.base.entriesContainer

import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.data.repository.entriesContainer.base.EntriesContainerRepository
import org.welvitra.diary.screen.base.EntriesContainer

class Sync<T: EntriesContainer>(val id: String, val repository: EntriesContainerRepository<T>): Action()
