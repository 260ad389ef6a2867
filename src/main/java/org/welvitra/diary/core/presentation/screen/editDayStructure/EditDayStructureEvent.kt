/*
 * Sealed root of this screen's events, keeping the composer's when exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.editDayStructure

import org.welvitra.diary.core.component.architecture.Event

sealed class EditDayStructureEvent : Event()
