/*
 * Gives history screens access to stored data. The constructor builds a history repository and
 * makes sure the shared Room database exists. It then hands the database's user DAO, and that
 * DAO's getAll result, to a new weight repository. getHistoryByDate passes a day number straight
 * to the history DAO and returns its LiveData.
 */
package app.history;

import dao.UserDao;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.talnotec.gym.dumbbellworkout.model.HistoryItem;
import com.talnotec.gym.dumbbellworkout.utils.UserDatabase;

import java.util.List;

import repository.HistoryRepository;
import repository.WeightRepository;

public class HistoryViewModel extends AndroidViewModel {
    public final HistoryRepository historyRepository;
    public final WeightRepository weightRepository;

    public HistoryViewModel(Application application) {
        super(application);
        this.historyRepository = new HistoryRepository(application);
        WeightRepository weightRepository = new WeightRepository();
        // The outer test skips locking once the database exists. The inner test stops two threads
        // that both saw null from each building one.
        if (UserDatabase.instance == null) {
            synchronized (UserDatabase.class) {
                if (UserDatabase.instance == null) {
                    UserDatabase.instance = Room.databaseBuilder(application.getApplicationContext(), UserDatabase.class, "user_database").build();
                }
            }
        }
        UserDao userDao = UserDatabase.instance.userDao();
        weightRepository.userDao = userDao;
        weightRepository.users = userDao.getAll();
        this.weightRepository = weightRepository;
    }

    public final LiveData<List<HistoryItem>> getHistoryByDate(long dateId) {
        return this.historyRepository.historyDao.getHistoryByDate(dateId);
    }
}
