// Stand-in for Firebase Realtime Database: a working tree of values kept in memory (no server); reads,
// writes and listeners work on it as the SDK does on its local cache.
package com.google.firebase.database;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Not part of the SDK. The stored form of values (String, Boolean, Long, Double, and maps of
 * them, with lists stored as maps keyed "0", "1", ...), the database's key order, and the mapping
 * between stored values and Java objects (bean getters, setters and public fields).
 */
final class Values {
    private Values() {}

    private static final String TAG = "RepoStandIn";

    /** Integer-like keys first, by number; then the others, as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long na = intKey(a), nb = intKey(b);
        if (na != null && nb != null) return na.compareTo(nb) != 0 ? na.compareTo(nb) : a.compareTo(b);
        if (na != null) return -1;
        if (nb != null) return 1;
        return a.compareTo(b);
    };

    static Long intKey(String key) {
        if (key.isEmpty() || key.length() > 10) return null;
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (!(c >= '0' && c <= '9') && !(i == 0 && c == '-' && key.length() > 1)) return null;
        }
        if (key.length() > 1 && (key.startsWith("0") || key.startsWith("-0"))) return null;
        return Long.parseLong(key);
    }

    /** Rank in the database's value order: null, false, true, numbers, strings, objects. */
    static int compareValues(Object a, Object b) {
        int ra = rank(a), rb = rank(b);
        if (ra != rb) return Integer.compare(ra, rb);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (Boolean.FALSE.equals(v)) return 1;
        if (Boolean.TRUE.equals(v)) return 2;
        if (v instanceof Number) return 3;
        if (v instanceof String) return 4;
        return 5;
    }

    /** The stored form of a value given to setValue; null for nothing (an empty map is nothing). */
    static Object normalize(Object value) {
        if (value == null) return null;
        if (value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Character) return String.valueOf(value);
        if (value instanceof Number) {
            if (value instanceof Double || value instanceof Float) {
                double d = ((Number) value).doubleValue();
                if (Double.isNaN(d) || Double.isInfinite(d)) throw new DatabaseException("Invalid value: " + d);
                if (d == Math.rint(d) && Math.abs(d) < 9.007199254740992E15) return (long) d;
                return d;
            }
            return ((Number) value).longValue();
        }
        if (value instanceof Enum) return ((Enum<?>) value).name();
        if (value instanceof Map) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (!(e.getKey() instanceof String)) throw new DatabaseException("Maps with non-string keys are not supported");
                String key = (String) e.getKey();
                DatabaseReference.validateKey(key);
                Object v = normalize(e.getValue());
                if (v != null) map.put(key, v);
            }
            return map.isEmpty() ? null : map;
        }
        if (value instanceof Collection) {
            TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
            int i = 0;
            for (Object o : (Collection<?>) value) {
                Object v = normalize(o);
                if (v != null) map.put(String.valueOf(i), v);
                i++;
            }
            return map.isEmpty() ? null : map;
        }
        if (value.getClass().isArray()) {
            throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        }
        return normalize(beanToMap(value));
    }

    /** A copy of a stored value, so readers never share the tree's maps. */
    @SuppressWarnings("unchecked")
    static Object copy(Object stored) {
        if (!(stored instanceof Map)) return stored;
        TreeMap<String, Object> out = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<String, Object> e : ((Map<String, Object>) stored).entrySet()) out.put(e.getKey(), copy(e.getValue()));
        return out;
    }

    /** The plain Java form getValue() gives: Maps, Lists (for array-like maps), and scalars. */
    @SuppressWarnings("unchecked")
    static Object toPlain(Object stored) {
        if (!(stored instanceof Map)) return stored;
        Map<String, Object> map = (Map<String, Object>) stored;
        int max = -1;
        boolean allInts = true;
        for (String key : map.keySet()) {
            Long n = intKey(key);
            if (n == null || n < 0 || n > Integer.MAX_VALUE) { allInts = false; break; }
            max = Math.max(max, n.intValue());
        }
        // As the SDK does: integer keys that fill at least half of 0..max read as a list.
        if (allInts && !map.isEmpty() && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) list.add(toPlain(map.get(String.valueOf(i))));
            return list;
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) out.put(e.getKey(), toPlain(e.getValue()));
        return out;
    }

    // ---- Java objects <-> stored values ----

    private static String propertyName(String name, java.lang.reflect.AnnotatedElement element) {
        PropertyName p = element.getAnnotation(PropertyName.class);
        return p != null ? p.value() : name;
    }

    private static String decapitalize(String s) {
        if (s.isEmpty()) return s;
        if (s.length() > 1 && Character.isUpperCase(s.charAt(1)) && Character.isUpperCase(s.charAt(0))) return s;
        return Character.toLowerCase(s.charAt(0)) + s.substring(1);
    }

    static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> out = new LinkedHashMap<>();
        Class<?> c = bean.getClass();
        try {
            for (Method m : c.getMethods()) {
                if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0
                        || m.getDeclaringClass() == Object.class || m.isAnnotationPresent(Exclude.class)
                        || m.getReturnType() == void.class) continue;
                String n = m.getName();
                String prop;
                if (n.startsWith("get") && n.length() > 3) prop = decapitalize(n.substring(3));
                else if (n.startsWith("is") && n.length() > 2
                        && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) prop = decapitalize(n.substring(2));
                else continue;
                out.put(propertyName(prop, m), m.invoke(bean));
            }
            for (Field f : c.getFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isAnnotationPresent(Exclude.class)) continue;
                String name = propertyName(f.getName(), f);
                if (!out.containsKey(name)) out.put(name, f.get(bean));
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not serialize object of class " + c.getName(), e);
        }
        return out;
    }

    /** Reads a plain value (from toPlain) as the given type, as DataSnapshot.getValue(Class) does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object plain, Type type) {
        if (plain == null) return null;
        if (type instanceof WildcardType) type = ((WildcardType) type).getUpperBounds()[0];
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Class<?> raw = (Class<?>) p.getRawType();
            if (Map.class.isAssignableFrom(raw)) {
                if (!(plain instanceof Map)) throw mismatch(plain, type);
                Map<String, Object> out = new HashMap<>();
                for (Map.Entry<String, Object> e : ((Map<String, Object>) plain).entrySet()) {
                    out.put(e.getKey(), convert(e.getValue(), p.getActualTypeArguments()[1]));
                }
                return out;
            }
            if (Collection.class.isAssignableFrom(raw)) {
                List<Object> out = new ArrayList<>();
                Collection<Object> items = plain instanceof List ? (List<Object>) plain
                        : plain instanceof Map ? ((Map<String, Object>) plain).values() : null;
                if (items == null) throw mismatch(plain, type);
                for (Object o : items) out.add(convert(o, p.getActualTypeArguments()[0]));
                return out;
            }
            return convert(plain, raw);
        }
        Class<?> c = (Class<?>) type;
        if (c == Object.class) return plain;
        if (c == String.class) {
            if (plain instanceof String) return plain;
            throw mismatch(plain, c);
        }
        if (c == Boolean.class || c == boolean.class) {
            if (plain instanceof Boolean) return plain;
            throw mismatch(plain, c);
        }
        if (Number.class.isAssignableFrom(c) || (c.isPrimitive() && c != char.class)) {
            if (!(plain instanceof Number)) throw mismatch(plain, c);
            Number n = (Number) plain;
            if (c == Integer.class || c == int.class) {
                if (n.doubleValue() < Integer.MIN_VALUE || n.doubleValue() > Integer.MAX_VALUE)
                    throw new DatabaseException("Numeric value out of 32-bit integer range: " + n);
                return n.intValue();
            }
            if (c == Long.class || c == long.class) return n.longValue();
            if (c == Double.class || c == double.class) return n.doubleValue();
            if (c == Float.class || c == float.class) return n.floatValue();
            if (c == Short.class || c == short.class) return n.shortValue();
            if (c == Byte.class || c == byte.class) return n.byteValue();
            if (c == Number.class) return n;
            throw mismatch(plain, c);
        }
        if (c.isEnum()) {
            if (!(plain instanceof String)) throw mismatch(plain, c);
            try {
                return Enum.valueOf((Class) c, (String) plain);
            } catch (IllegalArgumentException e) {
                throw new DatabaseException("Could not find enum value of " + c.getName() + " for value \"" + plain + "\"");
            }
        }
        if (Map.class.isAssignableFrom(c)) {
            if (plain instanceof Map) return new HashMap<>((Map<String, Object>) plain);
            throw mismatch(plain, c);
        }
        if (Collection.class.isAssignableFrom(c)) {
            if (plain instanceof List) return new ArrayList<>((List<Object>) plain);
            if (plain instanceof Map) return new ArrayList<>(((Map<String, Object>) plain).values());
            throw mismatch(plain, c);
        }
        if (c.isArray()) throw new DatabaseException("Converting to Arrays is not supported, please use Lists instead");
        if (!(plain instanceof Map)) throw mismatch(plain, c);
        return mapToBean((Map<String, Object>) plain, c);
    }

    private static DatabaseException mismatch(Object plain, Type type) {
        return new DatabaseException("Failed to convert value of type " + plain.getClass().getName() + " to " + type.getTypeName());
    }

    private static Object mapToBean(Map<String, Object> map, Class<?> c) {
        Object bean;
        try {
            Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            bean = ctor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + c.getName() + " does not define a no-argument constructor. If you are using ProGuard, make sure these constructors are not stripped.");
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not deserialize object of class " + c.getName(), e);
        }
        for (Map.Entry<String, Object> e : map.entrySet()) {
            if (!setProperty(bean, c, e.getKey(), e.getValue()) && !c.isAnnotationPresent(IgnoreExtraProperties.class)) {
                Log.w(TAG, "No setter/field for " + e.getKey() + " found on class " + c.getName());
            }
        }
        return bean;
    }

    private static boolean setProperty(Object bean, Class<?> c, String name, Object plain) {
        try {
            for (Method m : c.getMethods()) {
                if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 1
                        || !m.getName().startsWith("set") || m.getName().length() <= 3 || m.isAnnotationPresent(Exclude.class)) continue;
                if (!propertyName(decapitalize(m.getName().substring(3)), m).equals(name)) continue;
                m.invoke(bean, convert(plain, m.getGenericParameterTypes()[0]));
                return true;
            }
            for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isAnnotationPresent(Exclude.class)) continue;
                    if (!propertyName(f.getName(), f).equals(name)) continue;
                    f.setAccessible(true);
                    Object v = convert(plain, f.getGenericType());
                    if (v == null && f.getType().isPrimitive()) return true;
                    f.set(bean, v);
                    return true;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not set property " + name + " on class " + c.getName(), e);
        }
        return false;
    }
}
