package b.a.k;

/**
 * AppCompatActivity under the short name some files use (members as in b.a.k.AppCompatActivity).
 */
public class j extends AppCompatActivity {
}
