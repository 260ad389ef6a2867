/*
 * Color kept only as its hex string; @Serializable lets kotlinx.serialization encode and decode
 * it.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDColor(val hexValue: String) {
}
