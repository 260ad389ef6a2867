/*
 * Converts sync-layer ThirdPartyIntegrationError values into RD errors one case at a time, and
 * converts the nested provider and optional error through the toRD mappers; JvmName sets the Java
 * class name for these top-level functions.
 */
@file:JvmName("RDThirdPartyIntegrationErrorKt")

package presentation.communication.renderData

import component.sync.ThirdPartyIntegrationError

/**
 * The when has no else branch, so a new error case will not compile until it is mapped here; a
 * null error stays null.
 */
fun ThirdPartyIntegrationError.toRD(): RDThirdPartyIntegrationError = when (this) {
    is ThirdPartyIntegrationError.Connection -> RDThirdPartyIntegrationError.Connection(provider.toRD())
    is ThirdPartyIntegrationError.Authentication -> RDThirdPartyIntegrationError.Authentication(provider.toRD())
    is ThirdPartyIntegrationError.NotFound -> RDThirdPartyIntegrationError.NotFound(provider.toRD())
    is ThirdPartyIntegrationError.Other -> RDThirdPartyIntegrationError.Other(provider.toRD(), message, error?.toRD())
    is ThirdPartyIntegrationError.WorkspaceBlocked -> RDThirdPartyIntegrationError.WorkspaceBlocked(provider.toRD())
}
