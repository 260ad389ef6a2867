/*
 * Open base Event type that every entries-list event shown here extends.
 */
package org.welvitra.diary.feature.entriesList

import org.welvitra.diary.base.architecture.Event

open class EntriesListEvent: Event()
