package app.compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the plan screens (week view, rest day): an AppCompatActivity.
 */
public class BaseCompatActivity extends AppCompatActivity {
}
