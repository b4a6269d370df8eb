/*
 * Registers or unregisters an object with the ByteLengthUtil singleton only when its current
 * membership calls for it.
 */
package com.melrenia.zhbraceletsdk.common.cache;

import registry.ByteLengthUtil;

/**
 * 按实例注册与注销的辅助方法.
 **/
public class CacheRegistry   {

    // 未注册时才注册
    public static void registerIfAbsent(final Object instance) {
        ByteLengthUtil util = ByteLengthUtil.getInstance();
        boolean registered;
        // The membership test reads registeredObjects while holding the singleton's monitor.
        synchronized (util) {
            registered = util.registeredObjects.containsKey(instance);
        }
        // The register call runs after that monitor is released, so the check and the call are two
        // separate steps.
        if(!registered) {
            ByteLengthUtil.getInstance().register(instance);
        }
    }

    // 已注册时才注销
    public static void unregisterIfPresent(final Object instance) {
        ByteLengthUtil util = ByteLengthUtil.getInstance();
        boolean registered;
        synchronized (util) {
            registered = util.registeredObjects.containsKey(instance);
        }
        // As with registration, unregister is called only after the lock taken for the check has
        // been released.
        if(registered) {
            ByteLengthUtil.getInstance().unregister(instance);
        }
    }
}
