/*
 * Declares an empty singleton object with no members or state.
 */
package app.ixbetro.ixbetro.android

object AndroidViewsScopeInjectorHelper
