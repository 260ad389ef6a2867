/*
 * Render-data snapshot of encryption account status: a percentage plus enabled and setupProperly
 * flags.
 */
package presentation.communication.renderData

data class RDEncryptionAccountInfo(
    val percentage: Int,
    val enabled: Boolean,
    val setupProperly: Boolean
)
