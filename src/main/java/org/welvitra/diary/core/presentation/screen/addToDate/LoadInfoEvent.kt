/*
 * A serializable screen event that carries one date in its serializable form.
 */
package org.welvitra.diary.core.presentation.screen.addToDate

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable

@Serializable
data class LoadInfoEvent(
    val date: DateTimeDateSerializable,
): AddToDateEvent()
