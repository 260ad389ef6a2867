/*
 * Returns the ReminderScheduler created by the enclosing provider's initializer. The container
 * passed to invoke is not used.
 */
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.ReminderScheduler
import org.kodein.di.bindings.NoArgBindingDI

class ReminderSchedulerBinding(private val outer: UserScopeKodeinProviderGetKodein) : (NoArgBindingDI<*>) -> ReminderScheduler {
    override fun invoke(kodein: NoArgBindingDI<*>): ReminderScheduler {
        return outer.provider.initializer.reminderScheduler()
    }
}
