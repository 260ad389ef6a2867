/*
 * Exposes the current user's uid, read from the injector on every access.
 */
package org.welvitra.diary.business

import org.welvitra.diary.utils.extensionFunction.injector

object User  {

    val uid: String
        get() = injector.uid()
}
