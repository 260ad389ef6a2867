/*
 * Sealed root for every event this feature's coordinator listens to.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemEntries

import org.welvitra.diary.core.component.architecture.Event

sealed class DetailItemEntriesEvent() : Event()
