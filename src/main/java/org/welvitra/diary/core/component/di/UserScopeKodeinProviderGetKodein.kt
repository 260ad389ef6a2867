package org.welvitra.diary.core.component.di

/**
 * What the user-scope binding bodies reach from getKodein: the provider that builds the container.
 */
class UserScopeKodeinProviderGetKodein(val provider: UserScopeKodeinProvider)
