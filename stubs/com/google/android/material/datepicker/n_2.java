// Stand-in for com.google.android.material.datepicker.n_2: an obfuscated Material date picker internal; holds the fields the click code reads.
package com.google.android.material.datepicker;

public class n_2 {
    public android.view.View C;
    public android.widget.CompoundButton A;
    public int p;
    public Selector q() { return new Selector(); }
    public void u(android.widget.CompoundButton button) {}
    public void t() {}
    public static class Selector { public boolean a0() { return false; } }
}
