@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.presentation.screen.app.AppViewState
import org.kodein.type.TypeReference

/**
 * Type token for [AppViewState].
 */
class AppModuleModuleLambda34InlinedSingletonDefault8 : TypeReference<AppViewState>()
