package org.welvitra.diary.appcore.business.operation

import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleFromFunction
import org.welvitra.diary.appcore.architecture.Operation
import org.welvitra.diary.appcore.entity.Person
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator

/**
 * A new person with a fresh id and the given title, encrypted when the repositories say so. It is
 * not saved here: the editing screen saves it when editing is done.
 */
class NewPerson(val title: String, val repositories: Repositories) : Operation {
    fun run(): Single<Person> = singleFromFunction {
        Person(id = IdGenerator.newId(), title = title, encryption = repositories.shouldEncrypt)
    }
}
