/*
 * Builds a UIScope from a Scope; only the filter needs an asynchronous conversion.
 */
package entity.support.ui

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import component.architecture.Scope
import entity.ui.toUI
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.orSingleOfNull

fun Scope.toUI(repositories: Repositories): Single<UIScope> {
    // A Scope with no filter yields null inside the coroutine, so map below gets a null filter.
    return (singleFromCoroutine { this@toUI.filter?.toUI(repositories) }).orSingleOfNull()
            .map {
                // Name, range and dateAscending are copied unchanged from the Scope.
                UIScope(this, name, it, range, dateAscending)
            }
}
