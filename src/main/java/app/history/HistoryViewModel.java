package app.history;

import callable.DaoCallable;

import dao.ContentBinding;
import dao.HistoryQueryCallable;
import dao.RecordExerciseDaoImpl;
import dao.UserDao;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.talnotec.gym.dumbbellworkout.utils.HistoryDatabase_Impl;
import com.talnotec.gym.dumbbellworkout.utils.UserDatabase;
import com.talnotec.gym.dumbbellworkout.utils.UserDatabase_Impl;

import db.PrefsDatabase;
import db.QueryLiveData;
import db.SqlQuery;

import repository.HistoryRepository;

import setup.ApplicationSetup;

public class HistoryViewModel extends AndroidViewModel {
    public final HistoryRepository historyStore;
    public final RecordExerciseDaoImpl userState;

    public HistoryViewModel(Application application) {
        super(application);
        this.historyStore = new HistoryRepository(application);
        RecordExerciseDaoImpl recordExerciseDaoImpl = new RecordExerciseDaoImpl(10, false);
        // This is double-checked initialization. The check inside the lock stops two threads from
        // each building a UserDatabase.
        if (UserDatabase.instance == null) {
            synchronized (UserDatabase.class) {
                if (UserDatabase.instance == null) {
                    UserDatabase.instance = (UserDatabase) PrefsDatabase.builder(application.getApplicationContext(), UserDatabase.class, "user_database").build();
                }
            }
        }
        UserDao userDao = UserDatabase.instance.userDao();
        recordExerciseDaoImpl.userDao = userDao;
        userDao.getClass();
        String str = "SELECT * FROM UserObject";
        SqlQuery query = SqlQuery.acquire(0, str);
        // This LiveData runs the query again whenever the UserObject table is invalidated.
        recordExerciseDaoImpl.users = ((UserDatabase_Impl) userDao.database).invalidationTracker.createLiveData(new String[]{"UserObject"}, false, new DaoCallable(userDao, query, 8, false));
        this.userState = recordExerciseDaoImpl;
        new ApplicationSetup(application);
    }

    public final QueryLiveData getHistoryByDate(long dateId) {
        ContentBinding contentBinding = (ContentBinding) this.historyStore.historyDao;
        contentBinding.getClass();
        String str = "SELECT * FROM HistoryItem WHERE dateId = ?";
        // The 1 reserves one bind argument. Bind indexes start at 1, not 0.
        SqlQuery query = SqlQuery.acquire(1, str);
        query.bindLong(1, dateId);
        // Observers receive new results whenever the HistoryItem table changes.
        return ((HistoryDatabase_Impl) contentBinding.database).invalidationTracker.createLiveData(new String[]{"HistoryItem"}, false, new HistoryQueryCallable(contentBinding, query, 2));
    }
}
