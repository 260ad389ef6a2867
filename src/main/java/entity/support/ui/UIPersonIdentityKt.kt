/*
 * Resolves a PersonIdentity into a UIPersonIdentity as a Single. Other loads the person from the
 * repositories inside a coroutine. notNull turns a null result into an empty Maybe, and a found
 * person is mapped to its UI item and emails.
 */
package entity.support.ui

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import entity.support.PersonIdentity
import entity.support.UIItem
import entity.support.toItem
import entity.support.toUIItem
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem

fun PersonIdentity.toUI(repositories: Repositories): Single<UIPersonIdentity> {
    return when (this) {
        // Me needs no repository lookup, so the Single succeeds at once with the UI singleton.
        PersonIdentity.Me -> singleOf(UIPersonIdentity.Me)
        is PersonIdentity.Other -> singleFromCoroutine { repositories.getItem(person.toItem(PersonModel)) }.notNull().map { UIPersonIdentity.Other(it.toUIItem(), it.emails) }.switchIfEmpty(
            // Person missing from the repository: fall back to a NotFound item
            singleOf(UIPersonIdentity.Other(UIItem.NotFound(person.toItem(PersonModel)), emptyList()))
        )
    }
}
