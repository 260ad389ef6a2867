/*
 * Ignores the container it is invoked with and returns whatever AddressFinder the enclosing
 * provider's initializer creates.
 */
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.AddressFinder
import org.kodein.di.bindings.NoArgBindingDI

class AddressFinderBinding (private val outer: UserScopeKodeinProviderGetKodein): (NoArgBindingDI<*>) -> AddressFinder {
    override fun invoke(kodein: NoArgBindingDI<*>): AddressFinder {
        return outer.provider.initializer.addressFinder()
    }
}
