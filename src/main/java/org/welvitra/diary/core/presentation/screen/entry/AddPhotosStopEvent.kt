/*
 * Entry event with no data, declared as an object so every send uses one shared instance.
 */
package org.welvitra.diary.core.presentation.screen.entry

object AddPhotosStopEvent: EntryEvent()
