/*
 * Identifies a person either as Me or by a string naming another person.
 */
package entity.support

sealed class PersonIdentity {
    object Me : PersonIdentity()
    data class Other(val person: String) : PersonIdentity()
}
