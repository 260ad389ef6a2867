/*
 * Defines a Kodein scope keyed by a user id string, sharing one lazily created registry across all
 * contexts.
 */
package org.welvitra.diary.core.component.di

import org.kodein.di.bindings.Scope
import org.kodein.di.bindings.ScopeRegistry
import org.kodein.di.bindings.StandardScopeRegistry

/**
 * Equality comes from uid alone, but each instance builds its own registry.
 */
data class UserScope(val uid: String) : Scope<String> {

    private val registry : ScopeRegistry by lazy { StandardScopeRegistry() }

    override fun getRegistry(context: String): ScopeRegistry = registry

}
