/*
 * Supplies the platform-specific Kodein module that InjectorProvider imports into its container.
 */
package org.welvitra.diary.core.component.di

import org.kodein.di.DI

interface PlatformKodeinModuleProvider {
    val kodein: DI.Module
}
