/*
 * Wraps the Android application object as the shared AppContext dependency.
 */
package app.ixbetro.os

import app.ixbetro.MyApplication

import component.di.AppContext

data class AndroidAppContext(val app: MyApplication): AppContext
