// Stand-in for com.inmobi.unifiedId.InMobiUserDataModel: InMobi's user data model; holds nothing.
package com.inmobi.unifiedId;

public class InMobiUserDataModel {
}
