/*
 * Reorder event carrying one Orderable; data-class equality compares only that item.
 */
package org.welvitra.diary.screen.reorder

import org.welvitra.diary.core.entity.Orderable

data class TogglePinItemEvent(val item: Orderable): ReorderEvent()
