// Stand-in for the watch protocol's generated CommonProtos (generated code not available); holds
// the members the app uses so far.
package com.zh.ble.wear.protobuf;

public final class CommonProtos {
    private CommonProtos() {}

    public enum SEErrorCode {
        SUCCESS(0), NOT_SUPPORT(1), DEPENDENCY_NOT_READY(2), FAILED(3), PARAM_ERROR(4), UNKNOWN(5);

        private final int number;

        SEErrorCode(int number) { this.number = number; }

        public int getNumber() { return number; }
    }
}
