package core;

/** The task executor that app.registry.ExecutorHolder holds as its one shared instance. */
public class TaskExecutor {
}
