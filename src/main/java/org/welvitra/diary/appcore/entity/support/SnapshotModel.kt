/*
 * Singleton model for Snapshot entities, overriding schema with 3.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Snapshot

data object SnapshotModel : EntityModel<Snapshot>() {
    override val schema: Int = 3
}
