/*
 * Builds a SubscriptionHandler through the enclosing provider's initializer, giving it only the
 * container's untagged PreferenceEditor. The provider's uid is not passed along.
 */
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.component.SubscriptionHandler
import org.kodein.type.erased
import org.kodein.di.bindings.NoArgBindingDI

class SubscriptionHandlerBinding(private val outer: UserScopeKodeinProviderGetKodein) : (NoArgBindingDI<*>) -> SubscriptionHandler {
    override fun invoke(kodein: NoArgBindingDI<*>): SubscriptionHandler {
        return outer.provider.initializer.subscriptionHandler(
            kodein.directDI.Instance(erased(PreferenceEditor::class.java), null)
        )
    }
}
