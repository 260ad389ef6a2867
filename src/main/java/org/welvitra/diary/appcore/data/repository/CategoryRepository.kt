/*
 * Types the generic entry-detail item repository for Category, adding no members.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.EntryDetailItemRepository
import org.welvitra.diary.appcore.entity.Category

interface CategoryRepository: EntryDetailItemRepository<Category>
