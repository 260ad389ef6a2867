@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.Preferences
import org.kodein.type.TypeReference

/**
 * Type token for [Preferences].
 */
class AppModuleModuleLambda34Lambda28InlinedInstanceDefault1 : TypeReference<Preferences>()
