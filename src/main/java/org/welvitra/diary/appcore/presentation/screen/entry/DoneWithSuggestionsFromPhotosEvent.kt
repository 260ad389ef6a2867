package org.welvitra.diary.appcore.presentation.screen.entry

/**
 * Entry-screen event with no data, kept as one shared object.
 */
object DoneWithSuggestionsFromPhotosEvent: EntryEvent()
