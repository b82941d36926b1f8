/*
 * Pairs a tag with a work spec id; being a plain class, two instances are equal only by identity.
 */
package app.work

class WorkTagPair(val tag: String, val workSpecId: String)
