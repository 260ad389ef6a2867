/*
 * Declares the sealed root of the events this screen's coordinator handles.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItemInfo

import org.welvitra.diary.core.component.architecture.Event

sealed class EditScheduledItemInfoEvent : Event()
