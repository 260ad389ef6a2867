@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.presentation.screen.app.AppEventComposer
import org.kodein.type.TypeReference

/**
 * Type token for [AppEventComposer].
 */
class AppModuleModuleLambda34Lambda12InlinedInstanceDefault3 : TypeReference<AppEventComposer>()
