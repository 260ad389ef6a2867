/*
 * Activity-list specialization of the shared action composer; it adds no members.
 */
package org.welvitra.diary.feature.entriesContainersList.activity

import org.welvitra.diary.feature.entriesContainersList.BaseEntriesContainersListActionComposer

class ActivitiesListActionComposer : BaseEntriesContainersListActionComposer() {

}
