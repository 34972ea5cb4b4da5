package com.dji.industry.pilot.data.cache.model

import com.dji.wpmzsdk.common.utils.kml.data.MissionType
import com.dji.wpmzsdk.common.utils.kml.mission.WaypointMissionFinishedAction

/**
 * 类的描述：带状落点航线参数
 */
class StripWaylineModelGreenDao {
    /**
     * Numbers start at 0 and flags at false, so an unset field reads the same as one set to zero.
     */
    var enableSingleLine:Boolean=false//单边落点
    /**
     * type, actionOnFinish and camera stay null until assigned.
     */
    var type: MissionType?=null//航线类型
    /**
     * Points are kept as one string, so they are encoded before storing and parsed after reading.
     */
    var startPoints:String?=null//起点json
    var actionOnFinish: WaypointMissionFinishedAction?=null//完成行为
    var altitude: Int =0//飞行高度
    var altitudeMode: Int =0//高度模式
    var photoMode: Int =0//拍照模式
    var photoFormat:Int =0//照片格式
    var speed: Float =0f//飞行速度
    var takeoffSpeed: Float =0f//起飞速度
    var hasCenterLine: Boolean =false//带状生成规划航线
    var sampleRate: Int =0//测区采样率
    var leftExtend: Int =0//左扩
    var rightExtend: Int =0//右扩
    var relativeDistance: Int =0//与中心线距离
    var breakIndex: Int =0//航线断点 航线暂停第一个航点
    var cutLength: Int =0//剪裁长度
    var gimbalPitch: Int =0//云台角度
    var overlapW: Int =0//航向重叠率(旁向重叠率)
    var overlapH: Int =0//航向重叠率
    var enableDewarping: Boolean =false//相片镜头去畸变
    var enableCalibrate: Boolean=false//拍照镜头校准
    var needVariegation: Boolean =false//是否执行航带曲率优化
    var planMode:Int=0//航线规划模式
    var echoMode:Int =0//点云模式
    var scanMode: Int =0//扫描模式
    var focusMode: Int =0//对焦模式
    var camera: MappingCameraModelGreenDao?=null//当前摄像头机型
}
