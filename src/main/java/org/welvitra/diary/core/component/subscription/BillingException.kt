/*
 * Billing failures as a sealed Throwable hierarchy with a message, split into agent errors and all
 * others.
 */
package org.welvitra.diary.core.component.subscription

sealed class BillingException(override val message: String) : Throwable(message) {
    data class AgentError(override val message: String) : BillingException(message)

    data class Other(override val message: String) : BillingException(message)
}
