/*
 * A serializable tracker event without fields, kept as a single object instance.
 */
package org.welvitra.diary.core.presentation.screen.tracker

import kotlinx.serialization.Serializable

@Serializable
object LoadNextRangeEvent: TrackerEvent()
