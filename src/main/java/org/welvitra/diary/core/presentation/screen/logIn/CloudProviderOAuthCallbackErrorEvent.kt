/*
 * Wraps the error text from a cloud provider OAuth callback as a LogInEvent.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class CloudProviderOAuthCallbackErrorEvent(
    val error: String,
) : LogInEvent()
