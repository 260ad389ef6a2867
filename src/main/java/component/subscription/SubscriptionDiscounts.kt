/*
 * Computes a discount's end date: seven days after joining, extended to the blackFriday range's
 * end while today falls inside it.
 */
package component.subscription

import com.soywiz.klock.DateTime
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.isTodayIncluded
import org.welvitra.diary.core.extensionFunction.toDateTimeDate

object SubscriptionDiscounts {

    fun discountAvailableUntil(dateJoined: DateTime): DateTimeDate? {
        val range = DateRange.blackFriday()
        // Joining on the 1st gives the 8th; null once that date is past.
        val freeDate = dateJoined.toDateTimeDate().plusDays(7).takeIf {
            it.isTodayOrAfter
        }

        var discountEndDate = freeDate
        if (range.isTodayIncluded()) {
            // Inside the range the result is never null.
            discountEndDate = maxOf(range.to, freeDate ?: DateTimeDate.today())
        }
        return discountEndDate
    }

}
