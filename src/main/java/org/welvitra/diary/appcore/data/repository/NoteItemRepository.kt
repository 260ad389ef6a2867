/*
 * Declares the NoteItem repository contract, adding nothing beyond NewRepository<NoteItem>.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.NewRepository
import org.welvitra.diary.appcore.entity.NoteItem

interface NoteItemRepository: NewRepository<NoteItem> {
}
