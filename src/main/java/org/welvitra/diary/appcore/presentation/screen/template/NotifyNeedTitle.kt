/*
 * Payload-free singleton Result; being an object, every use shares one instance.
 */
package org.welvitra.diary.appcore.presentation.screen.template

import org.welvitra.diary.appcore.architecture.Result

object NotifyNeedTitle: Result()
