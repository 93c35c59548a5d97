/*
 * Holds the class name of a worker.
 */
package models;

public final class WorkSpecInfo {

    public String workerClassName;
}
