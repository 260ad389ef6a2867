/*
 * Copies a Device's id and display name into RDDevice.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.Device

fun Device.toRD() = RDDevice(id, displayName)
