/*
 * Declares a single repository contract for Person by joining four generic repository interfaces,
 * each bound to Person, and adds no members of its own.
 */
package org.welvitra.diary.data.repository.entriesContainer.person

import org.welvitra.diary.data.repository.HasDescriptionRepository
import org.welvitra.diary.data.repository.PhotosContainerRepository
import org.welvitra.diary.data.repository.ProgressesContainerRepository
import org.welvitra.diary.data.repository.entriesContainer.base.EntriesContainerRepository
import org.welvitra.diary.models.Person

/**
 * Any implementation must provide every member of all four parents for Person, so callers can
 * depend on this one type.
 */
interface PersonRepository: HasDescriptionRepository<Person>,
    PhotosContainerRepository<Person>,
    ProgressesContainerRepository<Person>,
    EntriesContainerRepository<Person>
