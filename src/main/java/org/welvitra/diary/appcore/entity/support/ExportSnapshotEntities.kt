/*
 * Loads stored Snapshot entities through loadEntities with SnapshotModel; the out projection lets
 * each element hold a Snapshot subtype.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.Snapshot
import org.welvitra.diary.core.data.LocalDatabase

suspend fun LocalDatabase.exportSnapshotEntities(): List<EntityStoringData<out Snapshot>> =
    loadEntities(SnapshotModel)
