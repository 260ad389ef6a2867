/*
 * Builds the serializable form of a domain InboxItemToAdd, converting each file and the adding
 * time.
 */
package serializable

import component.inbox.InboxItemToAdd

fun InboxItemToAdd.toSerializable(): InboxItemToAddSerializable{
    return InboxItemToAddSerializable(
        text = text,
        files = files.map { it.toSerializable() },
        note = note,
        addingTime = addingTime.toSerializable()
    )
}
