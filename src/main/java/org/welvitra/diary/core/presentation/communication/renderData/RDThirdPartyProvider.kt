@file:JvmName("RDThirdPartyProviderTypeAlias")

package org.welvitra.diary.core.presentation.communication.renderData

/**
 * The same render data as the program's presentation.communication.renderData.RDThirdPartyProvider.
 */
typealias RDThirdPartyProvider = presentation.communication.renderData.RDThirdPartyProvider
