/*
 * Declares an empty marker interface, implemented by CreatedAt and ArchivedAt.
 */
package entity.support.note

interface IntrinsicPropertyInfo {

}
