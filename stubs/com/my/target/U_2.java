// Stand-in for com.my.target.U_2: an obfuscated myTarget internal (holds a banner's AdChoices menu).
package com.my.target;

import android.content.Context;

import java.lang.ref.Reference;

public class U_2 {
    public ads.AdBanner p;
    public AdChoicesMenuController m;
    public Reference f;
    public Context g;
}
