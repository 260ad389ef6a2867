/*
 * Result wrapping one Person; equality and copy come from the data class.
 */
package org.welvitra.diary.appcore.presentation.feature.editPerson

import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.entity.Person

data class GetPersonSuccess(
        val person: Person
): Result()
