package sdk.cy.ring.part_data.enums.wristband;

/**
 * Reordering these constants changes ordinal() and the values() order for any code that relies on
 * them, so add new commands at the end.
 */
public enum RingCommandEnum {
    EXT_READ_FIRMWARE, // 读取手环固件版本
    EXT_REQ_MTU, // 设置MTU大小
    DEVICE_BATTERY,// 获取设备电量
    DEVICE_TYPE,// 获取设备类型
    DATE_TIME,  // 校验日期时间
    TIMING_HR_SWITCH, // 设置心率自动开关
    DEVICE_ADV_NAME,  // 编辑设备蓝牙广播名
    DEVICE_REAL_NAME, // 编辑设备真实名称
    DEVICE_FUNCTION,  // 获取设备支持的功能
    TARGET, // 设置目标
    DEVICE_CAMERA, // 设置关闭摄像头全局开关
    PART_SLEEP, // 获取某天睡眠明细
    TOTAL_SPORT,  // 获取总的运动数据
    PART_SPORT,   // 获取某天运动数据
    TIMING_HR,      // 设定手环发送心率数据的时间间隔,
    TIMING_DATA,    // 请求定时测量数据
    START_SYNC_DATA, // 开始同步手环的历史数据
    STOP_SYNC_DATA, // 停止同步手环的历史数据
    WEARING_HABITS, // 设置佩戴习惯
    RE_BOOT,        // 重启手环
    RESTORE_FACTORY, // 恢复出厂设置
    TIME_UNIT_USER, // 设置用户信息：使用者的生理信息，包括：性别，年龄等生理数据
    START_MEASURE,  // 开始测量
    STOP_MEASURE,   // 停止测量
    GSENSOR_GAME, // gsensor 数据
    SWIM_DATA, // 游泳数据数据
    WEARING_STATE // 佩戴状态数据
}
