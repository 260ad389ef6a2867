/*
 * Open base type that the note screen's events extend to become Events.
 */
package org.welvitra.diary.appcore.presentation.screen.note

import org.welvitra.diary.appcore.architecture.Event

open class NoteEvent: Event()
