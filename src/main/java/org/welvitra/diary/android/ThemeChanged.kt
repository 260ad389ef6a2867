/*
 * Singleton app event with no payload, signalling a theme change.
 */
package org.welvitra.diary.android

object ThemeChanged : AppEvent()
