@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import component.platform.FileHelper

import org.kodein.type.TypeReference

/**
 * Type token for [FileHelper].
 */
class AppModuleModuleLambda34Lambda32InlinedInstanceDefault1 : TypeReference<FileHelper>()
