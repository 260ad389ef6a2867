/*
 * Pairs an untyped platform context with a mutable scope registry that data-class equality
 * ignores.
 */
package component.di

import org.kodein.di.bindings.ScopeRegistry

data class PlatformContextInfo(val platformContext: Any) {
    var scopeRegistry: ScopeRegistry? = null
}
