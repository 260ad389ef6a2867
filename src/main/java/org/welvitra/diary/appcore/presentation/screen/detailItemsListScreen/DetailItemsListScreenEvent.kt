/*
 * Sealed root of every event this screen's composer handles.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen

import org.welvitra.diary.appcore.architecture.Event

sealed class DetailItemsListScreenEvent: Event() {

}
