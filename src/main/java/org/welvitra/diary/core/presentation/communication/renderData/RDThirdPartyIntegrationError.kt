/*
 * Render-data mirror of third-party integration failures, with one subclass per failure kind and
 * each carrying the provider it came from.
 */
package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The provider is open so each data subclass redeclares it as its own constructor property, which
 * puts it into that subclass's equals, hashCode and toString.
 */
sealed class RDThirdPartyIntegrationError(open val provider: RDThirdPartyProvider) {

    data class Connection(override val provider: RDThirdPartyProvider): RDThirdPartyIntegrationError(provider)
    data class Authentication(override val provider: RDThirdPartyProvider): RDThirdPartyIntegrationError(provider)
    data class NotFound(override val provider: RDThirdPartyProvider): RDThirdPartyIntegrationError(provider)
    data class WorkspaceBlocked(override val provider: RDThirdPartyProvider): RDThirdPartyIntegrationError(provider)
    /**
     * Only this case carries a message and an optional converted throwable.
     */
    data class Other(
            override val provider: RDThirdPartyProvider,
            val message: String,
            val error: RDThrowable?
    ): RDThirdPartyIntegrationError(provider)
}
