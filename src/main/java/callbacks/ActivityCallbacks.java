package callbacks;

/** A screen that hosts the main navigation (FitnessActivity); it declares nothing more. */
public interface ActivityCallbacks {
}
