package listeners;

/** The main screen as a host of the Health Connect screen (FitnessActivity); it declares nothing more. */
public interface HealthConnectListener {
}
