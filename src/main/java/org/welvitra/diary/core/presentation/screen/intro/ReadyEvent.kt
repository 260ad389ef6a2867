/*
 * Intro event with no data, so a single serializable instance is enough.
 */
package org.welvitra.diary.core.presentation.screen.intro

import kotlinx.serialization.Serializable

@Serializable
object ReadyEvent: IntroEvent()
