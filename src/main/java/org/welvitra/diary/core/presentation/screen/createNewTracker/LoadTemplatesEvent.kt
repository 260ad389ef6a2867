/*
 * Singleton event requesting tracker templates, marked excluded.
 */
package org.welvitra.diary.core.presentation.screen.createNewTracker

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
object LoadTemplatesEvent: CreateNewTrackerEvent()
