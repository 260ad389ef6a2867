/*
 * Implements PersonRepository by supplying the helper it gets from the caller and a fixed model,
 * which the inherited repository contracts use.
 */
package org.welvitra.diary.appcore.data.repository

import org.welvitra.diary.appcore.data.repository.base.RepositoryHelper
import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.PersonModel

class PersonRepositoryImpl(override val helper: RepositoryHelper<Person>): PersonRepository {
    /**
     * The `as` cast throws ClassCastException at construction if PersonModel is not an
     * EntityModel.
     */
    override val model: EntityModel<Person> = PersonModel as EntityModel<Person>
}
