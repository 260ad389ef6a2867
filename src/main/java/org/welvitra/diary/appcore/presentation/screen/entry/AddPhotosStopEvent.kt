/*
 * Entry event with no fields; the object gives one instance, compared by identity.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

object AddPhotosStopEvent : EntryEvent()
