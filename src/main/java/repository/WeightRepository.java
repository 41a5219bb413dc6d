/*
 * A plain holder of the weight DAO and its LiveData list; it queries nothing itself.
 */
package repository;

import androidx.lifecycle.LiveData;

import com.talnotec.gym.dumbbellworkout.model.UserObject;

import java.util.List;

import dao.UserDao;

/** The body weight records: HistoryViewModel sets userDao and users, the report reads weights. */
public class WeightRepository {
    public UserDao userDao;
    public LiveData<List<UserObject>> users;

    public LiveData<List<UserObject>> getWeights() {
        // Null until users is set.
        return users;
    }
}
