/*
 * Input of TrackInfoCommand, held as public mutable fields with no constructor of its own; unset
 * ints read 0, flags read false and address reads null.
 */
package app.telvavio.settings.param;

import app.protocol.BaseParameter;

/** Track information of 0xC2. */
public class TrackInfoParam extends BaseParameter {
    public int trackNumber;
    public int albumNumber;
    public int deviceId;
    public int repeatMode;
    public int shuffleMode;
    public String address;
    public int volume;
    public boolean muteFlag;
    public int balance;
    public boolean loopFlag;
    public int level;
    public boolean pauseFlag;
    public int bassLevel;
    public int status;
}
