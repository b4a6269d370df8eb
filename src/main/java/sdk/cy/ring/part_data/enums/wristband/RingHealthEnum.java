package sdk.cy.ring.part_data.enums.wristband;

/**
 * RingTimingReq uses BO from this set as its default.
 */
public enum RingHealthEnum {
    HR, // 心率
    BP, // 血压   收缩压+舒张压
    BO, // 血氧饱和度
    TEMP // 体温
}
