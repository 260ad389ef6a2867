/*
 * Result that carries newly typed description text, with no save.
 */
package org.welvitra.diary.appcore.presentation.feature.editProgress

import org.welvitra.diary.appcore.architecture.Result

data class DescriptionFieldChanged(val description: CharSequence): Result()
