/*
 * Pairs an Orderable item with a separate Double order value.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Orderable

data class UIOrderable<ITEM: Orderable>(val item: ITEM, val order: Double)
