/*
 * Names IntegrationAccessTokenProvider as a type token for Kodein dependency lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import component.integration.IntegrationAccessTokenProvider

import org.kodein.type.TypeReference

class IntegrationAccessTokenProviderType: TypeReference<IntegrationAccessTokenProvider>()
