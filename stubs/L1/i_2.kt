// Stand-in for an obfuscated Room internal (multi-instance invalidation client).
package L1

open class i_2
