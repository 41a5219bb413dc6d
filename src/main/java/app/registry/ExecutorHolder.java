/*
 * Holds one shared TaskExecutor, created when this class is first initialized.
 */
package app.registry;

import core.TaskExecutor;

public abstract class ExecutorHolder {
    public static final TaskExecutor instance = new TaskExecutor();
}
