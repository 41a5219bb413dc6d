package reflection;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Keeps the type argument of a subclass, such as List<Food>, for Gson: a subclass fixes T, and
 * type is that T.
 */
public abstract class TypeHolder<T> {
    public final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
}
