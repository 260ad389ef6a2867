@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import component.di.AppLifeCycleDelegate

import org.kodein.type.TypeReference

/**
 * Type token for [AppLifeCycleDelegate].
 */
class AppModuleModuleLambda34Lambda18InlinedInstanceDefault2 : TypeReference<AppLifeCycleDelegate>()
