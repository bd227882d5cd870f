// Stand-in for com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo: ironSource's ad info; holds nothing.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
