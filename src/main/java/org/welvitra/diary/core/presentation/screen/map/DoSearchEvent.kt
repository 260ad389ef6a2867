/*
 * Event carrying a search key; the coordinator fires it after throttling to run a place search.
 */
package org.welvitra.diary.core.presentation.screen.map

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class DoSearchEvent(val searchKey: String): MapEvent()
