// Stand-in for the drone SDK: hears RTK updates of type T.
package dji.v5.manager.aircraft.rtk;

public interface RTKBaseListener<T> {
    void onUpdate(T t);
}
