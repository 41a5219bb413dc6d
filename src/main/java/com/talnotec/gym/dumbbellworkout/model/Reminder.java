/*
 * Plain public fields with no methods; AlarmReceiver schedules from id, time and days, not from
 * status.
 */
package com.talnotec.gym.dumbbellworkout.model;

/**
 * A workout reminder (a row of table reminder): its time "HH:mm", its id, days the weekday mask
 * (bit 0 Sunday) and status 1 while it is on. The ints start at 0 and the time at null.
 */
public final class Reminder {
  public String time;
  public int id;
  public int days;
  public int status;
}
