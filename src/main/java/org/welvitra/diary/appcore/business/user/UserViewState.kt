/*
 * View state for the user flow; reset defers entirely to the base.
 */
package org.welvitra.diary.appcore.business.user

import org.welvitra.diary.appcore.architecture.ViewState

class UserViewState : ViewState () {

    override fun reset() {
        super.reset()
    }
}
