/*
 * Result pairing a Note entity with a UINoteContent; as a plain class, instances compare by
 * identity.
 */
package org.welvitra.diary.core.presentation.screen.note

import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.appcore.entity.support.note.UINoteContent
import org.welvitra.diary.core.component.architecture.Result

class GotNote(val note: Note, val content: UINoteContent): Result()
