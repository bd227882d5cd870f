// Stand-in for a myTarget SDK internal (the ad request's settings); declares nothing.
package com.my.target;

public class p0_2 {
}
