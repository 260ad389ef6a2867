/*
 * Declares Device.toOB, whose body throws IllegalStateException on every call.
 */
package app.ixbetro.ixbetro.data.objectBox

import entity.Device

fun Device.toOB(): DeviceOB {
    throw IllegalStateException()
}
