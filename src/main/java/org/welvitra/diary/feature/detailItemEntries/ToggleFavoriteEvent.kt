/*
 * A singleton DetailItemEntriesEvent with no data, so every use is the same instance.
 */
package org.welvitra.diary.feature.detailItemEntries

object ToggleFavoriteEvent: DetailItemEntriesEvent()
