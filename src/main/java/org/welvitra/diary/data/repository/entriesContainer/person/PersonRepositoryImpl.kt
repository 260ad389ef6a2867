/*
 * Implements PersonRepository by taking a RepositoryHelper and pinning clazz to Person; it adds no
 * logic of its own.
 */
package org.welvitra.diary.data.repository.entriesContainer.person

import org.welvitra.diary.data.repository.helper.RepositoryHelper
import org.welvitra.diary.models.Person

class PersonRepositoryImpl constructor(override val helper: RepositoryHelper): PersonRepository{
    override val clazz: Class<Person> = Person::class.java
}
