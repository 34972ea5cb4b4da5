// Stand-in for the drone SDK: the empty parameter or result of an action.
package dji.sdk.keyvalue.value.common;

public class EmptyMsg {
}
