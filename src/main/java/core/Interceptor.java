package core;

/** The interceptor that app.registry.InterceptorHolder holds as its one shared instance. */
public class Interceptor {
}
