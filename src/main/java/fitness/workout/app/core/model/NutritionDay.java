/*
 * Holds one diary day as mutable public fields and moves it between screens as a Parcelable.
 * writeToParcel and the Parcel constructor must handle id, date, nutritionPlan and status in the
 * same order, because a parcel is read back by position. Adding a field means adding it to both
 * methods at the same place.
 */
package fitness.workout.app.core.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One day of the nutrition diary (a row of table nutrition_history): date is the day count since
 * the epoch, nutritionPlan the day's foods as comma-separated indices into the food list ("" for
 * none yet), status 1 once the day is finished.
 */
public class NutritionDay implements Parcelable {
    public int id;
    public int date;
    public String nutritionPlan = "";
    public int status;

    public NutritionDay() {
    }

    public NutritionDay(int date) {
        this.date = date;
    }

    protected NutritionDay(Parcel in) {
        id = in.readInt();
        date = in.readInt();
        // readString replaces the "" default, so a null written here comes back as null.
        nutritionPlan = in.readString();
        status = in.readInt();
    }

    public static final Creator<NutritionDay> CREATOR = new Creator<NutritionDay>() {
        @Override
        public NutritionDay createFromParcel(Parcel in) {
            return new NutritionDay(in);
        }

        @Override
        public NutritionDay[] newArray(int size) {
            return new NutritionDay[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(date);
        dest.writeString(nutritionPlan);
        dest.writeInt(status);
    }
}
