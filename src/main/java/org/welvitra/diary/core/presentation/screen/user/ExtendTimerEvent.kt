/*
 * Serializable UserEvent subtype carrying the time span by which a timer is extended.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.TimeSpanSerializable

@Serializable
data class ExtendTimerEvent(val span: TimeSpanSerializable): UserEvent()
