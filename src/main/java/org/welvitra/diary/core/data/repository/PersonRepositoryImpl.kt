/*
 * Implements PersonRepository by pairing the injected helper with the PersonModel object.
 */
package org.welvitra.diary.core.data.repository

import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.PersonModel

class PersonRepositoryImpl(override val helper: RepositoryHelper<Person>): PersonRepository {

    /**
     * The runtime cast checks only EntityModel, because the Person type argument is erased.
     */
    override val model: EntityModel<Person> = PersonModel as EntityModel<Person>

}
