/*
 * Throwable carrying a message that describes a billing failure.
 */
package org.welvitra.diary.appcore.component

class BillingException(message: String): Throwable(message)
