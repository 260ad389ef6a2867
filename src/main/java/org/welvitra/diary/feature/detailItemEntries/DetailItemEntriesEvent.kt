/*
 * Open base type, so the coordinator can filter events by subclass.
 */
package org.welvitra.diary.feature.detailItemEntries

import org.welvitra.diary.appcore.architecture.Event

open class DetailItemEntriesEvent: Event()
