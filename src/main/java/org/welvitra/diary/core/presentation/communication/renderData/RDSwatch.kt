/*
 * Serializable display form of a swatch, holding only its converted color.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDSwatch(val color: RDColor)
