package sdk.cy.ring.part_sdk.enums;

/**
 * 描述: 手环交互状态枚举
 */
public enum RingInteractiveStateEnum {
    /**
     * IDLE is the only value that does not name a push.
     */
    IDLE, // 空闲
    PUSH_DIAL,  //推送表盘
    PUSH_WALLPAPER, //推送壁纸
    PUSH_CONTACTS, //推送的联系人
    PUSH_MESSAGE, // 推送消息
}
