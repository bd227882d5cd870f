// Stand-in for com.my.target.B_2: an obfuscated myTarget internal; holds the fields the click code reads.
package com.my.target;

public class B_2 {
    public android.view.View l;
    public Layout h;
    public Object u;
    public Clickable w;
    public interface Clickable { void c(); }
    public static class Layout extends android.widget.FrameLayout {
        public Layout(android.content.Context context) { super(context); }
        public void setClickableViews(int kind, android.view.View[] views) {}
    }
}
