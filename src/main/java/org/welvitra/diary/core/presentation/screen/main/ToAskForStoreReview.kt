/*
 * Payload-free object that subclasses Result directly, not MainResult as ToNewEntry does.
 */
package org.welvitra.diary.core.presentation.screen.main

import org.welvitra.diary.core.component.architecture.Result

object ToAskForStoreReview: Result()
