/*
 * Result emitted when the subscription check completes without an error.
 */
package org.welvitra.diary.screen.main

class CheckSubscriptionSuccess : MainResult()
