/*
 * Answers a Kodein binding with the PhotoCompressor built by the provider's current initializer,
 * resolving nothing from the receiver.
 */
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.PhotoCompressor
import org.kodein.di.bindings.NoArgBindingDI

internal class PhotoCompressorFactory(private val provider: UserScopeKodeinProvider) :
        (NoArgBindingDI<Any>) -> PhotoCompressor {
    override fun invoke(receiver: NoArgBindingDI<Any>): PhotoCompressor {
        return provider.initializer.photoCompressor()
    }
}
