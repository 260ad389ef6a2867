/*
 * Common base type for this screen's events, which the composer filters by subclass.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesContainersList

import org.welvitra.diary.appcore.architecture.Event

open class DetailItemsListScreenEvent: Event() {

}
