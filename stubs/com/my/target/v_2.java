// Stand-in for an obfuscated myTarget internal (the cards view base type); declares nothing.
package com.my.target;

public interface v_2 {
}
