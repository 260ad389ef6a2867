/*
 * Serializable intro event carrying the profile the user picked.
 */
package org.welvitra.diary.core.presentation.screen.intro

import kotlinx.serialization.Serializable

import serializable.UserProfileSerializable

@Serializable
data class SelectProfileEvent(val profile: UserProfileSerializable): IntroEvent()
