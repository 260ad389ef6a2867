/*
 * Entry screen event with no data, a request to find and add a place.
 */
package org.welvitra.diary.appcore.presentation.screen.entry

class FindAndAddPlaceRequestEvent: EntryEvent()
