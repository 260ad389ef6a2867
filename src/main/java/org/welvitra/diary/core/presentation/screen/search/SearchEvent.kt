/*
 * Sealed root of search events such as DoSearchEvent and LoadMoreEvent.
 */
package org.welvitra.diary.core.presentation.screen.search

import org.welvitra.diary.core.component.architecture.Event

sealed class SearchEvent: Event()
