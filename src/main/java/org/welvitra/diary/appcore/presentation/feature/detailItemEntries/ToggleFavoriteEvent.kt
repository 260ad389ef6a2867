/*
 * Singleton event with no payload, so every use refers to one shared instance.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemEntries

object ToggleFavoriteEvent : DetailItemEntriesEvent()
