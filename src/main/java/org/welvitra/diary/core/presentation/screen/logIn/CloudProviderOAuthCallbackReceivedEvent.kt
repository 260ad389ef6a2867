/*
 * Holds the code, state and provider from a cloud provider OAuth callback as a LogInEvent.
 */
package org.welvitra.diary.core.presentation.screen.logIn

import org.welvitra.diary.core.component.architecture.Excluded
import serializable.SignInProviderSerializable

@Excluded
data class CloudProviderOAuthCallbackReceivedEvent(
    val code: String,
    val provider: SignInProviderSerializable,
    val state: String,
    val hostname: String? = null
) : LogInEvent()
