/*
 * A SetMoodEvent with no data, held as one shared object instance.
 */
package org.welvitra.diary.core.presentation.screen.setMood

object ClearEvent: SetMoodEvent()
