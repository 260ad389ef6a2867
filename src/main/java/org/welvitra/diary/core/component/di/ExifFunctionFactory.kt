/*
 * Supplies a Kodein no-argument binding whose result is itself a function from a photo file to a
 * nullable ExifInfo, taken from the provider's initializer.
 */
package org.welvitra.diary.core.component.di

import java.io.File
import org.welvitra.diary.core.data.repository.ExifInfo
import org.kodein.di.bindings.NoArgBindingDI

internal class ExifFunctionFactory(private val provider: UserScopeKodeinProvider) :
        (NoArgBindingDI<Any>) -> ((photoFile: File) -> ExifInfo?) {
    override fun invoke(receiver: NoArgBindingDI<Any>): ((photoFile: File) -> ExifInfo?) {
        return provider.initializer.toExif()
    }
}
