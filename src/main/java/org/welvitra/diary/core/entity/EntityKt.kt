/*
 * Top-level helpers that detect the placeholder entity by EMPTY_ID and turn any entity into an
 * Item of its own model.
 */
@file:JvmName("EntityKt")

package org.welvitra.diary.core.entity

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.appcore.entity.support.fromEntity

const val EMPTY_ID = "empty"

val Entity.isEmptyEntity: Boolean get() = (this.id == EMPTY_ID)

fun <T: Entity> T.toItem() = Item(EntityModel.fromEntity(this), this.id)
