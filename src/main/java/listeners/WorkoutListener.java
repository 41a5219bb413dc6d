package listeners;

/** The main screen as a host of workout screens (FitnessActivity); it declares nothing more. */
public interface WorkoutListener {
}
