/*
 * Declares CalculatedTaskInstance, an empty interface with no members.
 */
package entity

interface CalculatedTaskInstance
