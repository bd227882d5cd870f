// Stand-in for com.my.target.Z0_2: an obfuscated myTarget internal (video player controller).
package com.my.target;

import android.media.AudioManager;

import java.lang.ref.WeakReference;

public class Z0_2 {
    public WeakReference v;
    public AudioManager.OnAudioFocusChangeListener f;
    public boolean y;
    public int s;
    public boolean p;

    public void q() {}
}
