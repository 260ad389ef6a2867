/*
 * Result holding title text as a CharSequence; as a data class, it compares by value.
 */
package org.welvitra.diary.feature.editEntriesContainer.progress

import org.welvitra.diary.base.architecture.Result

data class TitleFieldChanged(val title: CharSequence) : Result()
