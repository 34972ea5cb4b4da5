// Stand-in for the drone SDK: aircraft models.
package dji.sdk.keyvalue.value.product;

public enum ProductType {
    M300_RTK,
    M350_RTK,
    DJI_MAVIC_3,
    M30_SERIES,
    DJI_MAVIC_3_ENTERPRISE_SERIES,
    UNKNOWN
}
