/*
 * A second, separate type token class that also names Preferences.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.Preferences
import org.kodein.type.TypeReference

class PreferencesType2: TypeReference<Preferences>()
