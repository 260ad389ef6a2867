/*
 * Maps ThirdPartyProvider to RDThirdPartyProvider, keeping the SignIn or Integration case and
 * converting the wrapped provider with its own toRD.
 */
@file:JvmName("RDThirdPartyProviderKt")

package presentation.communication.renderData

import component.sync.ThirdPartyProvider

fun ThirdPartyProvider.toRD(): RDThirdPartyProvider = when (this) {
    is ThirdPartyProvider.SignIn -> RDThirdPartyProvider.SignIn(provider.toRD())
    is ThirdPartyProvider.Integration -> RDThirdPartyProvider.Integration(provider.toRD())
}
