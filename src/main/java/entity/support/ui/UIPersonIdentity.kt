/*
 * UI person identity: the singleton Me, or another person as a UIItem with contact emails.
 */
package entity.support.ui

import entity.Person
import entity.support.ContactEmail
import entity.support.UIItem

sealed class UIPersonIdentity {
    object Me: UIPersonIdentity()
    data class Other(
        val person: UIItem<Person>,
        val emails: List<ContactEmail>
    ): UIPersonIdentity()
}
