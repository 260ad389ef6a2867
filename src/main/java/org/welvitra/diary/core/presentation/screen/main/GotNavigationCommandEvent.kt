/*
 * Serializable main-screen event carrying a navigation command that MainCoordinator forwards from
 * the configs it handles.
 */
package org.welvitra.diary.core.presentation.screen.main

import kotlinx.serialization.Serializable

import serializable.NavigationCommandSerializable

@Serializable
data class GotNavigationCommandEvent(val command: NavigationCommandSerializable): MainEvent()
