/*
 * Extension shorthand for GetScheduledItemFromIdentifier.run, so dismissed items are still
 * returned.
 */
@file:JvmName("GetScheduledItemFromIdentifierKt")

package operation.scheduledItem

import entity.support.ScheduledItemIdentifier
import org.welvitra.diary.core.data.Repositories

suspend fun ScheduledItemIdentifier.getItem(repositories: Repositories) = GetScheduledItemFromIdentifier(this, repositories).run()
