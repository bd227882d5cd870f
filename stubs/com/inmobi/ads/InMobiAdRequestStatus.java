// Stand-in for com.inmobi.ads.InMobiAdRequestStatus: InMobi's request status; holds nothing.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
