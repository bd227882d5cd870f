/*
 * Kinds of OM session context; OmSessionContext carries one.
 */
package ad.session

/** Kind of OM session context. */
enum class OmContextType {
    HTML, NATIVE
}
