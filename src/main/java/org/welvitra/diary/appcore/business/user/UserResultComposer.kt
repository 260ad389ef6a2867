/*
 * Reduces use-case results into user view state; updateState adds no handling of its own and
 * defers entirely to the base composer.
 */
package org.welvitra.diary.appcore.business.user

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result

class UserResultComposer(viewState: UserViewState) : BaseResultComposer<UserViewState>(viewState) {

    override fun updateState(result: Result, state: UserViewState): UserViewState {
        return super.updateState(result, state)
    }
}
