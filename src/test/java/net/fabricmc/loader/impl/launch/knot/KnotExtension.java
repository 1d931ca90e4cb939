/*
 * Lets JUnit tests run against Mixin-transformed classes: JUnit's own call is skipped, the test
 * class is loaded again through KnotClient, and the same-named method is called by reflection on a
 * new instance.
 */
package net.fabricmc.loader.impl.launch.knot;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;

/**
 * Runs each test method on its class as loaded, and transformed by Mixin, through KnotClient's
 * loader.
 */
public class KnotExtension implements InvocationInterceptor {
    @Override
    public void interceptTestMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> context, ExtensionContext extension) throws Throwable {
        invocation.skip();
        Class<?> type = KnotClient.boot().loadClass(context.getTargetClass().getName());
        Method test = type.getDeclaredMethod(context.getExecutable().getName());
        test.setAccessible(true);
        try {
            test.invoke(type.getDeclaredConstructor().newInstance());
        } catch (InvocationTargetException e) {
            // Unwrapping hands JUnit the test's own assertion failure instead of the reflection
            // wrapper.
            throw e.getCause();
        }
    }
}
