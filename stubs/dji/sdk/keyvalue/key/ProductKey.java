// Stand-in for the drone SDK: keys of the connected product.
package dji.sdk.keyvalue.key;

public class ProductKey extends DJIProductKey {
}
