package app.ixbetro.ixbetro.data.objectBox

import app.ixbetro.data.objectBox.DeviceOB
import app.ixbetro.data.objectBox.DeviceOB_

import io.objectbox.BoxStore

fun BoxStore.getDevice(id: String): DeviceOB? {
    return boxFor(DeviceOB::class.java).query().equal(DeviceOB_.id, id)
            .build().findFirst()
}
