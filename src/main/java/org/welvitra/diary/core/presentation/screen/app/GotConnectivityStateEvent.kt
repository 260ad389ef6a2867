/*
 * Serializable AppEvent that carries a connectivity state in its serializable wrapper type.
 */
package org.welvitra.diary.core.presentation.screen.app

import kotlinx.serialization.Serializable
import serializable.ConnectivityStateSerializable

@Serializable
data class GotConnectivityStateEvent(
    val state: ConnectivityStateSerializable
) : AppEvent()
