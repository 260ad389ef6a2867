/*
 * Common base type for all events the quick-entry feature emits.
 */
package org.welvitra.diary.appcore.presentation.feature.quickEntry

import org.welvitra.diary.appcore.architecture.Event

open class QuickEntryEvent: Event()
