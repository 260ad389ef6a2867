/*
 * Render-data form of third-party integration errors: each case carries its RD provider, and only
 * Other also carries a message and an optional RDThrowable.
 */
package presentation.communication.renderData

/**
 * provider is open and each data subclass overrides it, so it takes part in every case's equals,
 * hashCode and copy.
 */
sealed class RDThirdPartyIntegrationError(open val provider: RDThirdPartyProvider) {
    data class Connection(override val provider: RDThirdPartyProvider): RDThirdPartyIntegrationError(provider)
    data class Authentication(override val provider: RDThirdPartyProvider): RDThirdPartyIntegrationError(provider)
    data class NotFound(override val provider: RDThirdPartyProvider): RDThirdPartyIntegrationError(provider)
    data class WorkspaceBlocked(override val provider: RDThirdPartyProvider): RDThirdPartyIntegrationError(provider)
    data class Other(override val provider: RDThirdPartyProvider, val message: String, val error: RDThrowable?): RDThirdPartyIntegrationError(provider)
}
