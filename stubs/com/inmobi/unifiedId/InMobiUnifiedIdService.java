// Stand-in for com.inmobi.unifiedId.InMobiUnifiedIdService: InMobi's unified-id service; does nothing.
package com.inmobi.unifiedId;

public class InMobiUnifiedIdService {
    public static void a(InMobiUserDataModel model) {}
}
