/*
 * A UserEvent carrying a string-keyed value map and a nullable transaction id.
 */
package org.welvitra.diary.core.presentation.screen.user

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
class CommitFirebaseTransactionFromUserRootEvent(val map: Map<String, Any>, val transactionId: String?): UserEvent()
