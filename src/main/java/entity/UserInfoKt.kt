/*
 * Adds derived properties and a copy helper to UserInfo. They map the stored provider number to a
 * SignInProvider, expose uid as the default passphrase, and clear the encryption fields.
 */
@file:JvmName("UserInfoKt")

package entity

import component.auth.SignInProvider

import serializable.SignInProviderSerializable

val UserInfo.providerNN: SignInProvider
    get() = providerOrNull ?: SignInProvider.Google

val UserInfo.providerOrNull: SignInProvider?
    get() = provider?.let {
        SignInProviderSerializable(it).toSignInProvider()
    }

val UserInfo.defaultEncryptionPassphrase: String
    get() = uid

fun UserInfo.removedEncryptionInfo(): UserInfo {
    return copy(
        passphraseEncryptedKey = null,
        passphraseEncryptedUid = null,
        encryptedUid = null,
        encryptionEnabled = false
    )
}
