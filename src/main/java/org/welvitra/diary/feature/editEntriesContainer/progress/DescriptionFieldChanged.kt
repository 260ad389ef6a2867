/*
 * Result carrying the description text once the description field has changed.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

import org.welvitra.diary.base.architecture.Result

data class DescriptionFieldChanged(val description: CharSequence): Result()
