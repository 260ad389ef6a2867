/*
 * Names Networking as a type token for Kodein dependency lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.Networking
import org.kodein.type.TypeReference

class NetworkingType: TypeReference<Networking>()
