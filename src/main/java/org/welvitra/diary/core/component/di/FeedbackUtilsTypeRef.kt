@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.FeedbackUtils
import org.kodein.type.TypeReference

/**
 * Captures the [FeedbackUtils] type for Kodein.
 */
class FeedbackUtilsTypeRef: TypeReference<FeedbackUtils>()
