/*
 * Maps a domain ThirdPartyProvider to render data, keeping whether it is a sign-in or an
 * integration.
 */
@file:JvmName("RDThirdPartyProviderKt")

package org.welvitra.diary.core.presentation.communication.renderData

import presentation.communication.renderData.RDThirdPartyProvider
import component.sync.ThirdPartyProvider

/**
 * The inner provider goes through its own toRD.
 */
fun ThirdPartyProvider.toRD(): RDThirdPartyProvider = when (this) {
    is ThirdPartyProvider.SignIn -> RDThirdPartyProvider.SignIn(provider.toRD())
    is ThirdPartyProvider.Integration -> RDThirdPartyProvider.Integration(provider.toRD())
}
