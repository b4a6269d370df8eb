package com.yc.nadalsdk.bean;

import androidx.annotation.IntRange;

import java.util.List;

/**
 *
 * Alarm clock information class
 */
public class Alarm {
    private int index;
    private int hour;
    private int minute;
    private int cycle;
    private boolean enable;
    private List<Integer> cycleList;
    private String name;


    /**
     * get alarm interval number
     * @return number
     */
    public int getCycle() {
        return cycle;
    }

    /**
     * Get the alarm interval period List
     * @return cycle list
     */
    public List<Integer> getCycleList() {
        return cycleList;
    }

    /**
     * Get the status of the alarm true is ON, false is OFF
     * @return status
     */
    public boolean getEnable() {
        return enable;
    }

    /**
     * Get the hour of the alarm clock(0 - 23)
     * @return hour
     */
    public int getHour() {
        return hour;
    }

    /**
     * Get the index of the alarm clock (1 - 5)
     * @return index
     */
    public int getIndex() {
        return index;
    }

    /**
     * Get the minute of the alarm clock(0 - 59)
     * @return minute
     */
    public int getMinute() {
        return minute;
    }

    /**
     * Set the alarm period number
     * @param cycle
     */
    public void setCycle(int cycle) {
        // Only the number changes here; cycleList keeps its old contents, so afterwards the number
        // may no longer equal the sum of the list.
        this.cycle = cycle;
    }

    /**
     * Set the alarm period List; the period number becomes the sum of its values
     * @param cycleList
     */
    public void setCycleList(List<Integer> cycleList) {
        // The list is stored before it is read, so a null list leaves cycleList null and then
        // throws NullPointerException at size(), with cycle unchanged.
        this.cycleList = cycleList;
        // The period number is rebuilt as the plain sum of the list values, e.g. [1, 2, 4] gives 7
        // and an empty list gives 0.
        int cycle = 0;
        for(int x = 0; x < cycleList.size(); x++){
            cycle+=cycleList.get(x);
        }
        this.cycle = cycle;
    }

    /**
     * Set the alarm switch true is ON, false is OFF
     * @param enable
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Set the hour of the alarm clock(0 - 23)
     * @param hour
     */
    public void setHour(@IntRange(from = 0, to = 23)int hour) {
        this.hour = hour;
    }

    /**
     *Set the index of the alarm clock (1 - 5)
     * @param index
     */
    public void setIndex(@IntRange(from = 1, to = 5) int index) {
        this.index = index;
    }

    /**
     * Set the minute of the alarm clock(0 - 59)
     * @param minute
     */
    public void setMinute(@IntRange(from = 0, to = 59) int minute) {
        this.minute = minute;
    }
    /**
     * Get the alarm name
     * @return name
     */
    public String getName() {
        return name;
    }
    /**
     * Set the alarm name
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }
}
