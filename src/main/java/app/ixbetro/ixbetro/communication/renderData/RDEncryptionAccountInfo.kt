package app.ixbetro.ixbetro.communication.renderData

/**
 * Flat form of EncryptionUseCase.EncryptionAccountInfo, with percentage already reduced to an Int.
 */
data class RDEncryptionAccountInfo(
        val percentage: Int,
        val enabled: Boolean,
        val setupProperly: Boolean
)
