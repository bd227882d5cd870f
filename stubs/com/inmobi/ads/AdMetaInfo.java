// Stand-in for com.inmobi.ads.AdMetaInfo: InMobi's ad meta info; holds nothing.
package com.inmobi.ads;

public class AdMetaInfo {
}
