/*
 * Names Preferences as a type token for Kodein dependency lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.Preferences
import org.kodein.type.TypeReference

class PreferencesType: TypeReference<Preferences>()
