// Stand-in for the drone SDK: the perception (obstacle sensing) service.
package dji.v5.manager.interfaces;

import dji.v5.manager.aircraft.perception.IPerceptionCommon;
import dji.v5.manager.aircraft.perception.IVisualManager;

public interface IPerceptionManager extends IVisualManager, IPerceptionCommon {
}
