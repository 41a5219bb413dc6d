/*
 * Mutable data holder with public fields and no behavior.
 */
package app.history;

public final class HistoryRecord {
    public int month;
    public int year;
    public int label;
    public long startTime;
    public long endTime;
    public int count;
    public String note;
}
