/*
 * Maps each sync-layer integration error onto the matching render-data case and converts the
 * provider along the way.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import component.sync.ThirdPartyIntegrationError

fun ThirdPartyIntegrationError.toRD(): RDThirdPartyIntegrationError {
    // With no else branch, this when expression relies on the listed cases covering every subtype.
    // In Other, a null error stays null instead of becoming an RDThrowable, while the message is
    // copied as is.
    return when (this) {
        is ThirdPartyIntegrationError.Connection -> RDThirdPartyIntegrationError.Connection(provider.toRD())
        is ThirdPartyIntegrationError.Authentication -> RDThirdPartyIntegrationError.Authentication(provider.toRD())
        is ThirdPartyIntegrationError.NotFound -> RDThirdPartyIntegrationError.NotFound(provider.toRD())
        is ThirdPartyIntegrationError.WorkspaceBlocked -> RDThirdPartyIntegrationError.WorkspaceBlocked(provider.toRD())
        is ThirdPartyIntegrationError.Other -> RDThirdPartyIntegrationError.Other(
                provider = provider.toRD(),
                message = this.message,
                error = this.error?.toRD()
        )
    }
}
