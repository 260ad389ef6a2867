/*
 * Key object for UserScope; equality covers uid and provider, not the cached scopeRegistry.
 */
package component.di

import component.auth.SignInProvider
import org.kodein.di.bindings.ScopeRegistry

data class UserContextInfo(val uid: String?, val provider: SignInProvider?) {
    var scopeRegistry: ScopeRegistry? = null // hold this scopeRegistry
}
