/*
 * Common base for the config screen's events, such as MakeWidgetEvent.
 */
package org.welvitra.diary.screen.widgets.note.config

import org.welvitra.diary.appcore.architecture.Event

open class NoteWidgetConfigEvent : Event()
