// Stand-in for the vendor SDK's MotionSensingGameInfo bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class MotionSensingGameInfo {
    private int x;
    private int y;
    private int speed;
    private int speedThrow;
    private byte countThrow;

    public void setX(int x) { this.x = x; }

    public void setY(int y) { this.y = y; }

    public void setSpeed(int speed) { this.speed = speed; }

    public void setSpeedThrow(int speedThrow) { this.speedThrow = speedThrow; }

    public void setCountThrow(byte countThrow) { this.countThrow = countThrow; }

    private int xThrow;
    private int yThrow;
    private int xMoveDistance;
    private int yMoveDistance;

    public void setxThrow(int xThrow) { this.xThrow = xThrow; }

    public void setyThrow(int yThrow) { this.yThrow = yThrow; }

    public void setxMoveDistance(int xMoveDistance) { this.xMoveDistance = xMoveDistance; }

    public void setyMoveDistance(int yMoveDistance) { this.yMoveDistance = yMoveDistance; }
}
