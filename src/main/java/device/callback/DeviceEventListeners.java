package device.callback;

/**
 * 设备事件监听器设置接口
 * <p>
 * 功能描述：
 * 1. 设置连接状态、连接、设备发现、服务连接监听器
 * 2. 数据写入完成通知
 * </p>
 */
public interface DeviceEventListeners {
    /**
     * 设置连接状态监听器
     * <p>
     * 监听设备连接/断开状态变化
     * </p>
     *
     * @param listener 连接状态监听器
     */
    void setOnConnectStateListener(ConnectStateListener listener);

    /**
     * 设置连接监听器
     *
     * @param listener 连接监听器
     */
    void setOnConnectionListener(ConnectionListener listener);

    /**
     * 设置发现设备监听器
     * <p>
     * 监听设备扫描过程中的事件
     * </p>
     *
     * @param listener 发现设备监听器
     */
    void setOnDiscoveryListener(DiscoveryListener listener);

    /**
     * 设置服务连接监听器
     *
     * @param listener 服务连接监听器
     */
    void setOnServiceConnectListener(ServiceConnectListener listener);

    /**
     * 设置数据写入监听器
     * <p>
     * 监听数据写入完成事件
     * </p>
     *
     * @param listener 数据写入监听器
     */
    void setOnWriteListener(WriteListener listener);

    /**
     * 数据写入监听器接口
     */
    interface WriteListener {
        /**
         * 数据写入完成回调
         */
        void onWriteComplete();
    }

    /**
     * 服务连接监听器接口
     */
    interface ServiceConnectListener {
    }

    /**
     * 连接状态监听器接口
     * <p>
     * 监听设备连接/断开状态变化
     * </p>
     */
    interface ConnectStateListener {
        /**
         * 设备连接成功回调
         */
        void onConnected();

        /**
         * 设备断开连接回调
         */
        void onDisconnected();
    }

    /**
     * 连接监听器接口
     */
    interface ConnectionListener {
        /**
         * 设备连接变化回调
         */
        void onConnectionChanged();
    }

    /**
     * 发现设备监听器接口
     * <p>
     * 监听设备扫描过程中的事件
     * </p>
     */
    interface DiscoveryListener {
        /**
         * 设备扫描开始事件
         */
        void onScanStart();

        /**
         * 设备发现事件
         */
        void onDeviceFound();

        /**
         * 扫描停止事件
         */
        void onScanStop();

        /**
         * 扫描错误事件
         */
        void onScanError();

        /**
         * 扫描完成事件
         */
        void onScanComplete();
    }
}
