package com.evnenex.devices.zhblesdk;

/** The sport data parsing progress slot the SDK keeps; the app does nothing with progress. */
final class SportProgressCallBackImpl {
}
