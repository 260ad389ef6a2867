/*
 * Singleton event the main coordinator fires at startup to request a subscription check.
 */
package org.welvitra.diary.screen.main

object CheckSubscriptionEvent : MainEvent()
