/*
 * Kodein scope giving each UserContextInfo its own registry, stored on that object.
 */
package component.di

import org.kodein.di.bindings.Scope
import org.kodein.di.bindings.ScopeRegistry
import org.kodein.di.bindings.StandardScopeRegistry

object UserScope : Scope<UserContextInfo> {
    override fun getRegistry(context: UserContextInfo): ScopeRegistry {
        // Created on first lookup; a separate UserContextInfo, even an equal one, starts with its
        // own empty registry.
        return context.scopeRegistry ?: StandardScopeRegistry().also {
            context.scopeRegistry = it
        }
    }
}
