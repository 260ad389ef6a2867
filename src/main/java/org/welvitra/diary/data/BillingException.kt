/*
 * Throwable carrying a billing error message; the empty body adds nothing.
 */
package org.welvitra.diary.data

class BillingException(message: String): Throwable(message) {
}
