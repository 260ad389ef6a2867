/*
 * Builds an RDQuerySpec from a repository QuerySpec, converting only itemsOf and sort and passing
 * other fields through unchanged.
 */
@file:JvmName("RDQuerySpecKt")

package org.welvitra.diary.core.presentation.communication.renderData

import org.welvitra.diary.core.data.repository.QuerySpec

/**
 * A null itemsOf stays null through the safe call.
 */
fun QuerySpec.toRD() =
    RDQuerySpec(
        itemsOf = itemsOf?.toRD(),
        equals_ = equals_,
        notEquals = notEquals,
        greaterThan = greaterThan,
        lessThan = lessThan,
        contain = contain,
        isNull = isNull,
        isNotNull = isNotNull,
        sort = sort.toRD(),
        byIds = byIds,
        offset = offset,
        limit = limit)
