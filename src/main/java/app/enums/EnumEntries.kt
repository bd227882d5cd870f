/*
 * List type for an enum's constants, implemented by EnumEntriesList.
 */
package app.enums

interface EnumEntries<E : Enum<E>> : List<E>
