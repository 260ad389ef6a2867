/*
 * Bundles a login's user info, new-account flag, subscriptions and an optional welcome entry that
 * defaults to null.
 */
package component.backend

import component.subscription.SubscriptionInfo

import data.firebaseEntity.TimelineRecordFB

import entity.UserInfo

data class BackendLogInResult(
    val userInfo: UserInfo,
    val isNew: Boolean,
    val subscriptionInfos: List<SubscriptionInfo>,
    val welcomeEntry: TimelineRecordFB? = null
)
