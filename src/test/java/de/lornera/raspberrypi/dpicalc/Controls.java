package de.lornera.raspberrypi.dpicalc;

import java.lang.reflect.Field;

/**
 * Reaches a private control of a page, or a private static of a class, as the tests drive the
 * program the way a user would without widening any visibility.
 */
public final class Controls
{
    @SuppressWarnings("unchecked")
    public static <T> T get(Object owner, String name) throws ReflectiveOperationException
    {
        boolean isStatic = owner instanceof Class;
        Field field = (isStatic ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(isStatic ? null : owner);
    }
}
