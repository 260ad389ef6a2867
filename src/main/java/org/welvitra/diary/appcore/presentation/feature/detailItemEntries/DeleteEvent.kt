/*
 * A data-less singleton event; the coordinator shown ignores it.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemEntries

object DeleteEvent : DetailItemEntriesEvent()
