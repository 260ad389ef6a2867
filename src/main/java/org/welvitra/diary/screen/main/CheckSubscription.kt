/*
 * Action carrying the subscription handler whose check the main composer runs.
 */
package org.welvitra.diary.screen.main

import org.welvitra.diary.android.purchase.SubscriptionHandler

class CheckSubscription(val subscriptionHandler: SubscriptionHandler) : MainAction()
