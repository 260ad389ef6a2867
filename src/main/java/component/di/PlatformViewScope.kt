/*
 * Kodein scope that keeps one registry per ViewContextInfo, stored on that object.
 */
package component.di

import org.kodein.di.bindings.Scope
import org.kodein.di.bindings.ScopeRegistry
import org.kodein.di.bindings.StandardScopeRegistry

object PlatformViewScope : Scope<ViewContextInfo> {
    override fun getRegistry(context: ViewContextInfo): ScopeRegistry {
        // Creates the registry on first lookup and caches it, so later lookups share scoped
        // instances.
        return context.scopeRegistry ?: StandardScopeRegistry().also {
            context.scopeRegistry = it
        }
    }
}
