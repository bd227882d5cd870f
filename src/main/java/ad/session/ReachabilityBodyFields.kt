package ad.session

import common.EnumNames

data class ReachabilityBodyFields(
    val cellularConnectionType: Int?,

    val connectionTypeFromActiveNetwork: Int?,

    val detailedConnectionType: String?,

    // Stored as an int code; its name is looked up for toString
    val openRTBConnectionType: Int,
) {
    /**
     * The three nullable fields are folded with multiplier 31, with null counting as 0.
     */
    override fun hashCode(): Int {
        var result = (cellularConnectionType?.hashCode() ?: 0) * 31
        result = (result + (connectionTypeFromActiveNetwork?.hashCode() ?: 0)) * 31
        result = (result + (detailedConnectionType?.hashCode() ?: 0)) * 31
        // With all three fields null the hash is just the int code's hash.
        return openRTBConnectionType.hashCode() + result
    }

    override fun toString(): String =
        "ReachabilityBodyFields(cellularConnectionType=" + cellularConnectionType +
            ", connectionTypeFromActiveNetwork=" + connectionTypeFromActiveNetwork +
            ", detailedConnectionType=" + detailedConnectionType +
            ", openRTBConnectionType=" + EnumNames.openRtbConnectionTypeName(openRTBConnectionType) + ")"
}
