/*
 * A serializable tracker event with no data, shared as one object instance.
 */
package org.welvitra.diary.core.presentation.screen.tracker

import kotlinx.serialization.Serializable

@Serializable
object DeleteEvent: TrackerEvent()
