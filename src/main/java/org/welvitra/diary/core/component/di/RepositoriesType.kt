/*
 * Names Repositories as a type token for Kodein dependency lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.data.Repositories
import org.kodein.type.TypeReference

class RepositoriesType: TypeReference<Repositories>()
