/*
 * Failure type for billing operations, carrying only a message.
 */
package org.welvitra.diary.core.component

class BillingException(message: String): Throwable(message)
