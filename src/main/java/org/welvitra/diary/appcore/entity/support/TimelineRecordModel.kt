/*
 * Registers the TimelineRecord entity with EntityModel, reporting schema version 7.
 */
package org.welvitra.diary.appcore.entity.support

import entity.TimelineRecord

data object TimelineRecordModel: EntityModel<TimelineRecord>() {
    override val schema: Int
        get() = 7
}
