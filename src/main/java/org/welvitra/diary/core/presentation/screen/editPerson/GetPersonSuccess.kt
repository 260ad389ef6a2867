/*
 * Data class that wraps a Person as a Result subtype, giving value equality.
 */
package org.welvitra.diary.core.presentation.screen.editPerson

import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.core.component.architecture.Result

data class GetPersonSuccess(val person: Person): Result()
