/*
 * Main-screen event carrying a MainViewConfigsSerializable payload, marked serializable so it can
 * be encoded.
 */
package org.welvitra.diary.core.presentation.screen.main

import kotlinx.serialization.Serializable
import serializable.MainViewConfigsSerializable

@Serializable
data class NewConfigsEvent(val configs: MainViewConfigsSerializable): MainEvent()
