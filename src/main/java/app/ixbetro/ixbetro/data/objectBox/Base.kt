/*
 * Looks up a stored DeviceOB through ObjectBox by id, matching case-insensitively and returning
 * the first match or null.
 */
package app.ixbetro.ixbetro.data.objectBox

import app.ixbetro.data.objectBox.DeviceOB
import app.ixbetro.data.objectBox.DeviceOB_

import io.objectbox.BoxStore
import io.objectbox.query.QueryBuilder

fun BoxStore.getDevice(id: String): DeviceOB? {
    return boxFor(DeviceOB::class.java).query().equal(DeviceOB_.id, id, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build().findFirst()
}
