/*
 * Wraps any platform view object as the key for PlatformViewScope.
 */
package component.di

import org.kodein.di.bindings.ScopeRegistry

data class ViewContextInfo(val platformContext: Any) {

    var scopeRegistry: ScopeRegistry? = null // hold this scopeRegistry
}
