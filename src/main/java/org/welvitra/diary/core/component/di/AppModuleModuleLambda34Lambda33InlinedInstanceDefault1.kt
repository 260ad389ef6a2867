@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.Networking
import org.kodein.type.TypeReference

/**
 * Type token for [Networking].
 */
class AppModuleModuleLambda34Lambda33InlinedInstanceDefault1 : TypeReference<Networking>()
