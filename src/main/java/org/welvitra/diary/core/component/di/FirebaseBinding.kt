/*
 * Asks the enclosing provider's initializer for a Firebase tied to the provider's uid. The
 * container passed to invoke is unused.
 */
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.data.firebase.Firebase
import org.kodein.di.bindings.NoArgBindingDI

class FirebaseBinding(private val outer: UserScopeKodeinProviderGetKodein) : (NoArgBindingDI<*>) -> Firebase {
    override fun invoke(kodein: NoArgBindingDI<*>): Firebase {
        return outer.provider.initializer.firebase(outer.provider.uid)
    }
}
