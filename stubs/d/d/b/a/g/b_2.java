// Stand-in for Google Fit (not served): no Google account is ever signed in, so nothing is read or uploaded.
package d.d.b.a.g;

import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;

/** FitnessOptions under the short name the app uses: a() = builder, builder a(type, access) = addDataType, a() = build. */
public class b_2 extends FitnessOptions {
    public static a_2 a() {
        return new a_2();
    }

    public static class a_2 extends FitnessOptions.Builder {
        private final b_2 options;

        a_2() {
            this(new b_2());
        }

        private a_2(b_2 options) {
            super(options);
            this.options = options;
        }

        public a_2 a(DataType type, int access) {
            addDataType(type, access);
            return this;
        }

        public b_2 a() {
            return options;
        }
    }
}
