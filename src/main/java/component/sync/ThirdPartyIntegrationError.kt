/*
 * Describes failures from sign-in or integration providers as a closed set of cases, each carrying
 * the provider involved so callers can tell which service failed. Only Other also holds a message
 * and an optional cause.
 */
package component.sync

import org.welvitra.diary.core.extensionFunction.logException
import org.welvitra.diary.core.extensionFunction.loge

sealed class ThirdPartyIntegrationError(open val provider: ThirdPartyProvider) {
    data class NotFound(override val provider: ThirdPartyProvider): ThirdPartyIntegrationError(provider)
    data class Authentication(override val provider: ThirdPartyProvider): ThirdPartyIntegrationError(provider)
    data class Connection(override val provider: ThirdPartyProvider): ThirdPartyIntegrationError(provider)
    data class WorkspaceBlocked(override val provider: ThirdPartyProvider): ThirdPartyIntegrationError(provider)

    data class Other(override val provider: ThirdPartyProvider, val message: String, val error: Throwable? = null): ThirdPartyIntegrationError(provider) {
        /**
         * Logging runs on construction, so each Other built with a non-null cause logs its stack
         * trace and reports the exception, even if nothing else ever reads it.
         */
        init {
            error?.let {
                loge { "ThirdPartyIntegrationError.Other error: ${error.stackTraceToString()}" }
                logException(it)
            }
        }
    }
}
