package com.talnotec.gym.dumbbellworkout.model;

public final class TimedSet implements android.os.Parcelable, Cloneable {
  public static final android.os.Parcelable.Creator<TimedSet> CREATOR = new ModelParcelCreator(4);
  public int exerciseId;
  public int seconds;
  public int order;
  public boolean done = false;
  /**
   * The reps the ready screen counts for this set: the planned number (which seconds holds for a
   * set counted in reps) until the user picks another.
   */
  public int reps;

  public TimedSet() {}

  /**
   * Copies only exerciseId and seconds. The copy gets order 0 and done false.
   */
  @Override
  public final TimedSet clone() {
    TimedSet c = new TimedSet();
    c.exerciseId = this.exerciseId;
    c.seconds = this.seconds;
    return c;
  }

  public TimedSet copyScaled(boolean isDouble) {
    TimedSet c = new TimedSet();
    c.exerciseId = this.exerciseId;
    // Doubles the duration when asked; for example, 45 s becomes 90 s. Order and done are not
    // copied.
    c.seconds = isDouble ? this.seconds * 2 : this.seconds;
    return c;
  }

  public TimedSet(int exerciseId, int seconds) {
    this.exerciseId = exerciseId;
    this.seconds = seconds;
  }

  public TimedSet(int i) {}

  /** The exercise's id (its index in the exercise list), as the workout screen reads it. */
  public int getExerciseIndex() {
    return exerciseId;
  }

  public String formatTime() {
    int min = this.seconds / 60;
    int sec = this.seconds % 60;
    // Minutes do not wrap into hours: 125 s gives "02:05", and 3725 s gives "62:05".
    return String.format("%02d:%02d", min, sec);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel out, int flags) {
    // The field order here must match the reading side. done is written as a single byte, 1 or 0.
    out.writeInt(this.exerciseId);
    out.writeInt(this.seconds);
    out.writeInt(this.order);
    out.writeByte((byte) (this.done ? 1 : 0));
  }
}
