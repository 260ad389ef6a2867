/*
 * Open, empty Event subtype serving as the notes list's event type.
 */
package org.welvitra.diary.feature.notesList

import org.welvitra.diary.appcore.architecture.Event

open class NotesListEvent: Event()
