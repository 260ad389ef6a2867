/*
 * Copies a template's title and text onto an entry, then links the entry to the template, all
 * within the given Realm.
 */
package org.welvitra.diary.entity.operation

import io.reactivex.Completable
import io.realm.Realm
import org.welvitra.diary.base.architecture.Operation
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.entity.TemplateEntity

class ApplyTemplateToEntry(
		val templateId: String,
		val entryId: String,
		val repositories: Repositories,
		val realm: Realm
) : Operation{
	
	fun run(): Completable {
		return repositories.templates.getLocalItem(templateId, realm)
				.map(::TemplateEntity)
				
				.flatMapCompletable {
					// addEntry is subscribed only once this update completes, so a failed update
					// leaves the entry unlinked.
					repositories.entries.updateTitleAndText(entryId, it.entryTitle, it.entryText, realm)
				}
				.andThen(repositories.templates
						.addEntry(templateId, entryId, realm))
	}
	
}
