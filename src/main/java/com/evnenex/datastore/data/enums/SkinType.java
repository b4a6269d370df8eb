/*
 * Maps skin colour types to codes 1 to 4, and fromType turns a stored code back into a constant.
 */
package com.evnenex.datastore.data.enums;

/**
 * 肤色类型枚举
 */
public enum SkinType {
    YELLOW(1),
    WHITE(2),
    BLACK(3),
    BROWN(4);
    public int type;

    SkinType(int type) {
        this.type = type;
    }

    /**
     * Scans values() in declaration order for a matching code. An unknown code such as 0 or 7
     * returns values()[0], YELLOW, rather than null.
     */
    public static SkinType fromType(int type) {
        SkinType[] values = SkinType.values();
        for (int i = 0; i < values.length; i++) {
            if (values[i].getType() == type) {
                return values[i];
            }
        }

        return values[0];
    }

    public int getType() {
        return type;
    }



}
