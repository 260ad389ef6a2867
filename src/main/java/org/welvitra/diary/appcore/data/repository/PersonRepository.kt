/*
 * Declares the repository contract for Person entities by combining the entry-detail-item,
 * description and photo repository contracts, adding no members of its own.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.EntryDetailItemRepository
import org.welvitra.diary.appcore.data.repository.base.HasDescriptionRepository
import org.welvitra.diary.appcore.data.repository.base.HasPhotoRepository
import org.welvitra.diary.appcore.entity.Person

interface PersonRepository: EntryDetailItemRepository<Person>, HasDescriptionRepository<Person>, HasPhotoRepository<Person> {

}
