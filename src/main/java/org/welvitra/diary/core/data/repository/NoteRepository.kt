/*
 * Declares the note repository as a repository typed to Note.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.Note

interface NoteRepository : Repository<Note>
