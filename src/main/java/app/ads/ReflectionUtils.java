/*
 * Looks up classes by name and calls static methods, instance methods or constructors picked by an
 * EqualityPair matcher that is given each candidate's parameter count and name, with a null name
 * for constructors. Each lookup stops at the first accepted candidate in the order reflection
 * returns them. It returns null when nothing matches or the target is null. A null argument array
 * becomes an empty one, and a copy of the array is what reaches invoke. createProxy builds a
 * dynamic proxy that sends every call to a CallRecorder through handleProxyCall.
 */
package app.ads;

import callbacks.CallRecorder;
import kotlin.Unit;
import app.state.EqualityPair;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

// Reflection helpers that use the first member the given matcher accepts.
public final class ReflectionUtils
{
    public static final ReflectionUtils instance =
            new ReflectionUtils();

    /**
     * Searches the public methods of the named class, inherited ones included, and invokes the
     * match with a null receiver, so only a static method can run; invoke throws
     * NullPointerException for an instance method.
     */
    public static final Object invokeStatic(
            String className,
            EqualityPair matcher,
            Object[] args )
            throws
            ClassNotFoundException,
            IllegalAccessException,
            InvocationTargetException
    {
        Method method = null;
        for ( final Method candidate : loadClass( className ).getMethods() )
        {
            if ( matcher.matches(
                    candidate.getParameterCount(), candidate.getName() ) )
            {
                method = candidate;
                break;
            }
        }
        Object result = null;
        if ( method != null )
        {
            if ( args == null )
            {
                // A null args array means no arguments; for example, a matched zero-parameter
                // method with args null is called with an empty array.
                args = new Object[ 0 ];
            }
            // Exceptions thrown by the target arrive wrapped in InvocationTargetException; a wrong
            // argument count throws IllegalArgumentException.
            result = method.invoke(
                    null, Arrays.copyOf(
                            args, args.length ) );
        }
        return result;
    }

    /**
     * Loads the class by name and delegates to constructInstance, so the same first-match and null
     * rules apply.
     */
    public static final Object createInstance(
            String className,
            EqualityPair matcher,
            Object[] args )
            throws ClassNotFoundException,
            IllegalAccessException,
            InstantiationException,
            InvocationTargetException
    {
        return constructInstance(
                loadClass(
                        className ), matcher, args
        );
    }

    /**
     * Class.forName uses the caller's class loader and initializes the class, running its static
     * initializers on first load.
     */
    public static final Class loadClass( String className )
            throws ClassNotFoundException
    {
        return Class.forName(
                className );
    }

    /**
     * The interface is loaded through loadClass, but the proxy is defined in the thread's context
     * class loader; the interface must be visible from that loader or newProxyInstance throws
     * IllegalArgumentException.
     */
    public static final Object createProxy(
            String interfaceName, CallRecorder recorder )
            throws ClassNotFoundException
    {
        // Every call on the proxy is passed to the recorder as { method name, arguments }.
        return Proxy.newProxyInstance(
                Thread.currentThread().getContextClassLoader(),
                new Class[] { loadClass( interfaceName ) },
                ( proxy, method, args ) -> handleProxyCall(
                        recorder, proxy, method, args
                )
        );
    }

    /**
     * Returns Unit.INSTANCE for every call, which suits interface methods returning void, Object
     * or Unit; for other return types the proxy throws ClassCastException.
     */
    public static final Unit handleProxyCall(
            CallRecorder recorder,
            Object proxy,
            Method method,
            Object[] args )
    {
        String methodName = method != null
                ? method.getName() : null;
        // args is recorded as the proxy supplies it, which is null for a method that takes no
        // arguments.
        recorder.record( new Object[] { methodName, args } );
        return Unit.INSTANCE;
    }

    /**
     * Matches against the public methods of self's runtime class, and returns null without
     * invoking anything when self is null or nothing matches.
     */
    public static final Object invokeInstance(
            Object self,
            EqualityPair matcher,
            Object[] args )
            throws
            IllegalAccessException,
            InvocationTargetException
    {
        Object result = null;
        if ( self != null )
        {
            Method[] methods = self.getClass().getMethods();
            if ( methods != null )
            {
                Method method = null;
                for ( final Method candidate : methods )
                {
                    if ( matcher.matches(
                            candidate.getParameterCount(), candidate.getName()
                    ) ) {
                        method = candidate;
                        break;
                    }
                }
                if ( method != null )
                {
                    if ( args == null )
                    {
                        args = new Object[ 0 ];
                    }
                    // A method returning void also yields null here, so a caller can't tell that
                    // case from no match.
                    result = method.invoke(
                            self, Arrays.copyOf(
                                    args, args.length
                            )
                    );
                }
            }
        }
        return result;
    }

    /**
     * Scans declared constructors, non-public ones included, and matches on parameter count alone;
     * for example, with constructors of 0 and 2 parameters and a matcher accepting 2, the second
     * is used. A non-public match throws IllegalAccessException, since its accessibility is not
     * changed.
     */
    public static final Object constructInstance(
            Class type,
            EqualityPair matcher,
            Object[] args )
            throws
            IllegalAccessException,
            InstantiationException,
            InvocationTargetException
    {
        Constructor constructor = null;
        for ( final Constructor candidate :
                type.getDeclaredConstructors() )
        {
            if ( matcher.matches(
                    candidate.getParameterCount(), null ) )
            {
                constructor = candidate;
                break;
            }
        }
        Object result = null;
        if ( constructor != null )
        {
            if ( args == null )
            {
                args = new Object[ 0 ];
            }
            // An abstract class raises InstantiationException; exceptions from the constructor
            // itself arrive wrapped in InvocationTargetException.
            result = constructor.newInstance(
                    Arrays.copyOf( args, args.length ) );
        }
        return result;
    }
}
