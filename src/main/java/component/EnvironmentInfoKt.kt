/*
 * Returns a review-prompt delay of 2 days for iOS and for every other runtime.
 */
@file:JvmName("EnvironmentInfoKt")

package component

fun EnvironmentInfo.getNumberOfDaysPastBeforeAskingForReview() : Int {
    if (isIOS()) return 2

    return 2
}
