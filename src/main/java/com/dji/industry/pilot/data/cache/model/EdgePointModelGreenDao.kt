package com.dji.industry.pilot.data.cache.model

/**
 * 类的描述：测区边界点 (one point of a mission's area edge; no caller reads a field of it yet)
 */
class EdgePointModelGreenDao
