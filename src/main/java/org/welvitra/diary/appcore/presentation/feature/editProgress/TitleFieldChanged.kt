/*
 * Result with the new title text, which titleFieldChanged stores.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

import org.welvitra.diary.appcore.architecture.Result

data class TitleFieldChanged(val title: CharSequence): Result()
