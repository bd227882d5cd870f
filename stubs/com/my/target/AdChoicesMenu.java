// Stand-in for a myTarget SDK internal (the AdChoices menu of a native ad).
package com.my.target;

public class AdChoicesMenu {
    public AdViewController listener;
}
