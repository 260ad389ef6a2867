/*
 * A serializable UserEvent bundling a required SignInProviderSerializable with two nullable
 * inputs, a server auth code and LogInDataSerializable, either of which may be absent.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.LogInDataSerializable
import serializable.SignInProviderSerializable

@Serializable
data class LinkAnonymousEvent(
    val withServerAuthCode: String?,
    val withAppleData: LogInDataSerializable?,
    val provider: SignInProviderSerializable):UserEvent()
