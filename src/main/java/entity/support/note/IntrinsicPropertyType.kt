/*
 * Declares an empty marker interface with no members or shown implementers.
 */
package entity.support.note

interface IntrinsicPropertyType {
}
