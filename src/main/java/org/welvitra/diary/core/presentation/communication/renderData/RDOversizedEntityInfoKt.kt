/*
 * Converts oversized entity info to render data, typing item as an Entity item first. Title and
 * sizeKB are copied.
 */
@file:JvmName("RDOversizedEntityInfoKt")

package org.welvitra.diary.core.presentation.communication.renderData

import entity.Entity
import operation.sync.OversizedEntityInfo

fun OversizedEntityInfo.toRD(): RDOversizedEntityInfo =
    RDOversizedEntityInfo(
        item = item.toItem<Entity>().toRD(),
        title = title,
        sizeKB = sizeKB,
    )
