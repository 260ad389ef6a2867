/*
 * Sealed root of this screen's events, so a when over them can be exhaustive.
 */
package org.welvitra.diary.core.presentation.screen.viewTrackingRecord

import org.welvitra.diary.core.component.architecture.Event

sealed class ViewTrackingRecordEvent : Event()
