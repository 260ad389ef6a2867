/*
 * Maps domain session infos onto render-data session infos, keeping base and derived kinds apart.
 * Each converted node carries intValue, its scheduler and a string made by serializing the source
 * object; derived kinds convert their base through toRDBase, and base kinds that have a date
 * convert it.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.dateScheduler.ScheduledDateItemSessionInfo
import serializable.toStoringDataSerializable

fun ScheduledDateItemSessionInfo.toRD(): RDScheduledDateItemSessionInfo {
    // Base inputs are handed whole to toRDBase; derived inputs map to the Persisted1 and
    // Anticipated1 render classes, and only Custom is built without a session argument.
    return when (this) {
        is ScheduledDateItemSessionInfo.Base -> this.toRDBase()
        is ScheduledDateItemSessionInfo.Derived.Persisted.Auto -> RDScheduledDateItemSessionInfo.Derived.Persisted1.Auto1(intValue, this.scheduler, this.base.toRDBase(), this.session, this.toStoringDataSerializable(null).stringify())
        is ScheduledDateItemSessionInfo.Derived.Persisted.Custom -> RDScheduledDateItemSessionInfo.Derived.Persisted1.Custom1(intValue, this.scheduler, this.base.toRDBase(), this.toStoringDataSerializable(null).stringify())
        is ScheduledDateItemSessionInfo.Derived.Anticipated -> RDScheduledDateItemSessionInfo.Derived.Anticipated1(intValue, this.scheduler, this.base.toRDBase(), this.session, this.toStoringDataSerializable(null).stringify())
    }
}

/**
 * Persisted Custom is the only base kind built without a date.
 */
fun ScheduledDateItemSessionInfo.Base.toRDBase(): RDScheduledDateItemSessionInfo.Base {
    return when (this) {
        is ScheduledDateItemSessionInfo.Base.Persisted.Auto -> RDScheduledDateItemSessionInfo.Base.Persisted.Auto(intValue, this.scheduler, this.date.toRD(), this.toStoringDataSerializable(null).stringify())
        is ScheduledDateItemSessionInfo.Base.Persisted.Custom -> RDScheduledDateItemSessionInfo.Base.Persisted.Custom(intValue, this.scheduler, this.toStoringDataSerializable(null).stringify())
        is ScheduledDateItemSessionInfo.Base.Anticipated -> RDScheduledDateItemSessionInfo.Base.Anticipated(intValue, this.scheduler, this.date.toRD(), this.toStoringDataSerializable(null).stringify())
    }
}
