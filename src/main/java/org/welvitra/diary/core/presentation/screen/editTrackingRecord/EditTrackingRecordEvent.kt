/*
 * Root sealed type for the events of the tracking record edit screen.
 */
package org.welvitra.diary.core.presentation.screen.editTrackingRecord

import org.welvitra.diary.core.component.architecture.Event

sealed class EditTrackingRecordEvent : Event() {
}
