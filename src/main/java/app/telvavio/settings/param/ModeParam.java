/*
 * Input of ModeCommand; the mode must be given when it is built.
 */
package app.telvavio.settings.param;

import app.protocol.BaseParameter;

/** Mode of 0xC4. */
public class ModeParam extends BaseParameter {
    public int mode;

    public ModeParam(int mode) {
        this.mode = mode;
    }
}
