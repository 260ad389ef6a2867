/*
 * Entry event declared as an object, so every use shares one instance.
 */
package org.welvitra.diary.screen.entriesCollection.entry

object AddPhotosStopEvent : EntryEvent()
