/*
 * Open base type for the list's events, extended by ArchiveEvent and DeleteEvent.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemsList

import org.welvitra.diary.appcore.architecture.Event

open class DetailItemsListEvent: Event()
