/*
 * Runnable holding a kind, a target and a value, which run casts according to kind; only kind 25
 * does anything, handing the value to the target's userDao on whatever thread runs the task.
 */
package tasks;

import com.talnotec.gym.dumbbellworkout.model.UserObject;

import repository.WeightRepository;

/** Work queued on a database executor; kind 25 stores a body-weight record. */
public final class QueuedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public QueuedTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 25) {
            ((WeightRepository) target).userDao.insert((UserObject) value);
        }
    }
}
