// Stand-in for an obfuscated myTarget internal (bulk image loader); loads at once, nothing is fetched.
package com.my.target;

import android.content.Context;

import java.util.List;

public final class X_2 {
    public final List<?> images;
    public int c;
    public String d;

    public X_2(List<?> images) {
        this.images = images;
    }

    public void c(Context context) {
    }
}
