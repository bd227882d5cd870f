// Stand-in for com.my.target.I_2: an obfuscated myTarget internal (card view factory settings).
package com.my.target;

import android.content.Context;

public class I_2 {
    public Object a;
    public Context c;
    public Object d;
}
