package net.appcloudbox.autopilot.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the ContentProvider.call method that a handler answers, and the extras it uses.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Fetcher
{
    String methodName();

    String[] extraNames() default {};
}
