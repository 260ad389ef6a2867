/*
 * Declares the note item repository as a repository typed to NoteItem.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.NoteItem

interface NoteItemRepository : Repository<NoteItem>
