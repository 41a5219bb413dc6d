package homescreen;

/** A host of the home screen (FitnessActivity); it declares nothing more. */
public interface OnHomeFragmentInteractionListener {
}
