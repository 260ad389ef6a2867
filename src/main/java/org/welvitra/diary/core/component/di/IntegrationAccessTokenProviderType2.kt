/*
 * A second, separate type token class that also names IntegrationAccessTokenProvider.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import component.integration.IntegrationAccessTokenProvider

import org.kodein.type.TypeReference

class IntegrationAccessTokenProviderType2: TypeReference<IntegrationAccessTokenProvider>()
