/*
 * Implements template updates by delegating to the injected RepositoryHelper with a field-name map
 * and a matching setter lambda.
 */
package org.welvitra.diary.data.repository.template

import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.data.repository.helper.RepositoryHelper
import org.welvitra.diary.models.Template

class TemplateRepositoryImpl(override val helper: RepositoryHelper): TemplateRepository {

    override val clazz: Class<Template> = Template::class.java

    override fun updateTemplateData(id: String, title: String, entryTitle: String, entryText: String, realm: Realm?): Completable {
        // Keys come from property references, so renames carry over; keep this map and the lambda
        // below listing the same fields and values.
        return helper.doUpdateMultipleField(id.toItem(), realm, mapOf(
                Template::title.name to title,
                Template::entryTitle.name to entryTitle,
                Template::entryText.name to entryText
        )) {
            it.title = title
            it.entryTitle = entryTitle
            it.entryText = entryText
        }
    }

}
