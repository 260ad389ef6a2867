/*
 * Commentable is an interface that extends Entity and adds no members.
 */
package entity

interface Commentable : Entity
