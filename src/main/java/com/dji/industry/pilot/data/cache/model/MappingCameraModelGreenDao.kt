package com.dji.industry.pilot.data.cache.model

/**
 * 类的描述：测绘相机机型 (the camera a wayline is planned for; no caller reads a field of it yet)
 */
class MappingCameraModelGreenDao
