/*
 * Plain holder for encryption account status: a percentage and two flags.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDEncryptionAccountInfo (
        val percentage: Int,
        val enabled: Boolean,
        val setupProperly: Boolean
)
