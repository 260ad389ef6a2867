/*
 * A second, separate type token class that also names Networking.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.Networking
import org.kodein.type.TypeReference

class NetworkingType2: TypeReference<Networking>()
