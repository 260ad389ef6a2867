package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.data.firebase.Firebase
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Opens Firebase through the initializer, for the uid held by the enclosing user-scope provider.
 */
class FirebaseBinding(private val outer: UserScopeKodeinProviderGetKodein) : (NoArgSimpleBindingKodein<*>) -> Firebase {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): Firebase {
        return outer.provider.initializer.firebase(outer.provider.uid)
    }
}
