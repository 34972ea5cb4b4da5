package com.dji.industry.pilot.data.cache.model

/**
 * 类的描述：测绘航线参数 (the wayline part of a mapping mission; no caller reads a field of it yet)
 */
class MappingWaylineModelGreenDao
