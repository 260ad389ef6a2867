/*
 * A data-free singleton DetailItemEvent, so all uses share the one instance.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItem

object DeleteEvent: DetailItemEvent()
