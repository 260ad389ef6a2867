@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.Environment
import org.kodein.type.TypeReference

/**
 * Type token for [Environment].
 */
class AppModuleModuleLambda34Lambda30InlinedInstanceDefault1 : TypeReference<Environment>()
