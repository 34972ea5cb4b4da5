// Stand-in for the drone SDK: the description of an action key taking ParamType and answering ResultType.
package dji.sdk.keyvalue.key;

public class DJIActionKeyInfo<ParamType, ResultType> extends DJIKeyInfo<ParamType> {
    DJIActionKeyInfo(String identifier) {
        super(identifier);
    }
}
