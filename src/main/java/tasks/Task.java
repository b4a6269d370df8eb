/*
 * One method with no arguments and no result; whoever holds the task decides when it runs.
 */
package tasks;

/**
 * A piece of work that an item action runs.
 */
public interface Task {
    void execute();
}
