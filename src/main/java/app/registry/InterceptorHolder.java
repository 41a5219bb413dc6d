/*
 * Holds one shared Interceptor, created when this class is first initialized.
 */
package app.registry;

import core.Interceptor;

public abstract class InterceptorHolder {
    public static final Interceptor instance = new Interceptor();
}
