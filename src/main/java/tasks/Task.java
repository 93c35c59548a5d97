/*
 * A task holding its binding and a Runnable for when it is bound.
 */
package tasks;

public class Task {

    public TaskBinding binding;
    public Runnable onBound;
}
