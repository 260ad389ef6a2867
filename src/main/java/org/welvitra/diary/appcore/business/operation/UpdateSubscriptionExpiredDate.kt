/*
 * Stores the latest expiredDate among the bought items as the user's subscription expiry.
 */
package org.welvitra.diary.appcore.business.operation

import io.reactivex.Completable
import org.welvitra.diary.appcore.architecture.Operation
import org.welvitra.diary.appcore.component.DateTimeDate
import org.welvitra.diary.appcore.component.subscription.BoughtItem
import org.welvitra.diary.appcore.data.userInfo.UserDAO

class UpdateSubscriptionExpiredDate(val userDAO: UserDAO, val boughtItems: List<BoughtItem>): Operation {
    fun run(): Completable {
        return userDAO.updateSubscriptionExpiredDate(
            boughtItems.maxBy { it.expiredDate }?.expiredDate ?: DateTimeDate(0L)
        )
    }
}
