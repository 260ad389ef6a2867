/*
 * Singleton event with no payload, so every emission is the same instance.
 */
package org.welvitra.diary.feature.detailItemEntries

object DeleteEvent: DetailItemEntriesEvent()
