/*
 * Domain event carrying a SyncDetail; onSyncFinished emits once for each such event.
 */
package org.welvitra.diary.appcore.architecture

import org.welvitra.diary.appcore.business.operation.SyncDetail

data class SyncFinished(val syncDetail: SyncDetail) : DomainEvent()
