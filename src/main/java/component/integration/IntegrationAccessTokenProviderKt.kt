@file:JvmName("IntegrationAccessTokenProviderKt")

package component.integration

import entity.support.integration.IntegrationInfo

/**
 * Generic variant accessors for [IntegrationInfo] so the manager can store/retrieve
 * tokens without branching on the variant.
 */
internal val IntegrationInfo.accessToken: String?
    get() = when (this) {
        is IntegrationInfo.GoogleCalendar -> accessToken
        is IntegrationInfo.MicrosoftCalendar -> accessToken
    }

/**
 * None of these when blocks has an else branch, so a new IntegrationInfo variant must be handled
 * in all three before this compiles.
 */
internal val IntegrationInfo.expiresAt: Long?
    get() = when (this) {
        is IntegrationInfo.GoogleCalendar -> expiresAt
        is IntegrationInfo.MicrosoftCalendar -> expiresAt
    }

/**
 * Null is passed through unchanged; this accessor never substitutes a default.
 */
internal val IntegrationInfo.refreshToken: String?
    get() = when (this) {
        is IntegrationInfo.GoogleCalendar -> refreshToken
        is IntegrationInfo.MicrosoftCalendar -> refreshToken
    }
