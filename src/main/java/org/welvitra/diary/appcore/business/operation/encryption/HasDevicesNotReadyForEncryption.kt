/*
 * Carries the devices not ready for encryption, thrown as an error.
 */
package org.welvitra.diary.appcore.business.operation.encryption

import entity.Device

data class HasDevicesNotReadyForEncryption(
    val devices: List<Device>
) : Throwable()
