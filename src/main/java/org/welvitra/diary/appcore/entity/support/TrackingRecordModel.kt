/*
 * Registers the TrackingRecord entity with EntityModel, reporting schema version 1.
 */
package org.welvitra.diary.appcore.entity.support

import entity.TrackingRecord

data object TrackingRecordModel: EntityModel<TrackingRecord>() {
    override val schema: Int
        get() = 1
}
