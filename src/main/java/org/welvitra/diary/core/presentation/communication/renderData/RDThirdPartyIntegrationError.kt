package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Each subtype overrides provider so it takes part in its data-class equals and copy.
 */
sealed class RDThirdPartyIntegrationError(open val provider: RDSignInProvider) {

    data class Connection(override val provider: RDSignInProvider): RDThirdPartyIntegrationError(provider)
    data class Authentication(override val provider: RDSignInProvider): RDThirdPartyIntegrationError(provider)
    data class Other(
            override val provider: RDSignInProvider,
            val message: String,
            val error: RDThrowable?
    ): RDThirdPartyIntegrationError(provider)
}
