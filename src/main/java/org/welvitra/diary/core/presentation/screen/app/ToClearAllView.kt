/*
 * A singleton Result with no data, so every use shares one instance.
 */
package org.welvitra.diary.core.presentation.screen.app

import org.welvitra.diary.core.component.architecture.Result

object ToClearAllView : Result() {
}
