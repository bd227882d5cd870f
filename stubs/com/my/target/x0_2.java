// Stand-in for an obfuscated myTarget internal (video prefetcher); prefetches nothing.
package com.my.target;

import android.content.Context;

import java.util.List;

public final class x0_2 {
    public final List<?> videos;

    public x0_2(List<?> videos) {
        this.videos = videos;
    }

    public void a(Context context) {
    }
}
