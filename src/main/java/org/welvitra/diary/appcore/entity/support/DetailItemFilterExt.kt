/*
 * True when every filter matches the entity; an empty list yields true.
 */
@file:JvmName("DetailItemFilterKt")

package org.welvitra.diary.appcore.entity.support

import entity.Entity

fun List<DetailItemFilter>.isAllDetailItemsOf(entity: Entity): Boolean {
    return count { it.isDetailItemOf(entity) } == size
}
