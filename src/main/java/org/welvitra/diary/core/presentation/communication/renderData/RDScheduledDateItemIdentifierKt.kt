/*
 * Converts domain scheduled-date identifiers into their render-data counterparts one branch at a
 * time; derived identifiers convert their wrapped base through toRDBase.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.ScheduledDateItemIdentifier

fun ScheduledDateItemIdentifier.toRD(): RDScheduledDateItemIdentifier {
  return when (this) {
    is ScheduledDateItemIdentifier.Base.Auto -> RDScheduledDateItemIdentifier.Base.Auto(this.scheduler, this.date.toRD())
    is ScheduledDateItemIdentifier.Base.Custom -> RDScheduledDateItemIdentifier.Base.Custom(this.id)
    is ScheduledDateItemIdentifier.Derived.Auto -> RDScheduledDateItemIdentifier.Derived.Auto(this.base.toRDBase(), this.session)
    is ScheduledDateItemIdentifier.Derived.Custom -> RDScheduledDateItemIdentifier.Derived.Custom(this.id, this.base.toRDBase())
  }
}

/**
 * Derived render constructors take a value typed as Base, which is why the derived branches of
 * toRD call this instead of toRD; the two branches here repeat toRD's base branches.
 */
fun ScheduledDateItemIdentifier.Base.toRDBase(): RDScheduledDateItemIdentifier.Base {
  return when (this) {
    is ScheduledDateItemIdentifier.Base.Auto -> RDScheduledDateItemIdentifier.Base.Auto(this.scheduler, this.date.toRD())
    is ScheduledDateItemIdentifier.Base.Custom -> RDScheduledDateItemIdentifier.Base.Custom(this.id)
  }
}
