/*
 * A singleton event for the edit-tracker screen with no payload, marked Excluded.
 */
package org.welvitra.diary.core.presentation.screen.editTracker

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
object LoadMeasureUnitsEvent : EditTrackerEvent()
