/*
 * Open base type extended by the search events, itself an Event subclass.
 */
package org.welvitra.diary.appcore.presentation.screen.search

import org.welvitra.diary.appcore.architecture.Event

open class SearchEvent: Event()
