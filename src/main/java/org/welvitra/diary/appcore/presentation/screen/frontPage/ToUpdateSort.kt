/*
 * Result that carries a date-created descending flag for updating the sort.
 */
package org.welvitra.diary.appcore.presentation.screen.frontPage

import org.welvitra.diary.appcore.architecture.Result

data class ToUpdateSort(val dateCreatedDescending: Boolean): Result()
