/*
 * Empty marker type for the application context that AppLifeCycleDelegate exposes as appContext.
 */
package component.di

interface AppContext
