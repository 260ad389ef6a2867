/*
 * Tag repository type that adds nothing to the entry-detail-item contract for Tag.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.EntryDetailItemRepository
import org.welvitra.diary.appcore.entity.Tag

interface TagRepository: EntryDetailItemRepository<Tag> {

}
