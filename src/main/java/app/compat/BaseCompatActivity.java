package app.compat;

/**
 * The base of the plan screens (week view, rest day): an AppCompatActivity under the short name,
 * so the listeners that take an i.j accept these screens.
 */
public class BaseCompatActivity extends i.j {
}
