/*
 * Search event with no data, declared as a single shared object rather than a class.
 */
package org.welvitra.diary.appcore.presentation.screen.search

object ClearFilterEvent: SearchEvent()
