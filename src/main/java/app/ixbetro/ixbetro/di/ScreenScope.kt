package app.ixbetro.ixbetro.di

import javax.inject.Scope

/**
 * Dagger scope of a screen's component (one per screen, depending on UserScopeInjector).
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenScope
