/*
 * Serializable media viewer event that carries a MediasViewerConfigsSerializable value.
 */
package org.welvitra.diary.core.presentation.screen.mediasViewer

import kotlinx.serialization.Serializable
import serializable.MediasViewerConfigsSerializable

@Serializable
data class UpdateConfigsEvent(val configs: MediasViewerConfigsSerializable) : MediasViewerEvent()
