package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.component.SubscriptionHandler
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgSimpleBindingKodein

class SubscriptionHandlerBinding(private val outer: UserScopeKodeinProviderGetKodein) : (NoArgSimpleBindingKodein<*>) -> SubscriptionHandler {
    override fun invoke(kodein: NoArgSimpleBindingKodein<*>): SubscriptionHandler {
        // Built by the provider's initializer around the PreferenceEditor resolved from this
        // container; unlike Firebase, no uid is passed.
        return outer.provider.initializer.subscriptionHandler(
            kodein.dkodein.Instance(ClassTypeToken(PreferenceEditor::class.java), null)
        )
    }
}
