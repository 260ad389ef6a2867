package org.welvitra.diary.utils.extensionFunction

import org.welvitra.diary.appcore.data.QueryBuilder
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.extensionFunction.toItem

/** How many of the signed-in user's entries the spec matches, counted at once. */
fun QuerySpec.countEntries(): Long = repositories.entries.count(this).blockingGet()

/** How many entries hold this item. */
fun DetailItem.countEntries(): Long = QueryBuilder.withDetailItem(toItem()).countEntries()
