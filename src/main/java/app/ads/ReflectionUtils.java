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
     * Searches only public methods, inherited ones included, and invokes with a null receiver. The
     * match must therefore be static, or Method.invoke throws NullPointerException. Returns null
     * both when nothing matches and when the method returns null or void.
     */
    public static final Object invokeStatic(
            String dare,
            EqualityPair just,
            Object[] args )
            throws
            ClassNotFoundException,
            IllegalAccessException,
            InvocationTargetException
    {
        Method manly = null;
        // getMethods() has no defined order, so if the matcher accepts several methods, which one
        // runs is not fixed.
        for ( final Method showed : loadClass( dare ).getMethods() )
        {
            if ( just.matches(
                    showed.getParameterCount(), showed.getName() ) )
            {
                manly = showed;
                break;
            }
        }
        Object self = null;
        if ( manly != null )
        {
            // A null argument list becomes an empty one. The array is then shallow-copied before
            // invoke.
            if ( args == null )
            {
                args = new Object[ 0 ];
            }
            self = manly.invoke(
                    null, Arrays.copyOf(
                            args, args.length ) );
        }
        return self;
    }

    public static final Object createInstance(
            String chief,
            EqualityPair context,
            Object[] args )
            throws ClassNotFoundException,
            IllegalAccessException,
            InstantiationException,
            InvocationTargetException
    {
        return constructInstance(
                loadClass(
                        chief ), context, args
        );
    }

    /**
     * Class.forName initialises the class and resolves it through this class's own loader, not the
     * thread context loader createProxy uses.
     */
    public static final Class loadClass( String lifestyle )
            throws ClassNotFoundException
    {
        Class pathology = Class.forName(
                lifestyle );
        return pathology;
    }

    /**
     * The named type must be an interface visible from the thread context loader, or
     * Proxy.newProxyInstance throws IllegalArgumentException.
     */
    public static final Object createProxy(
            String chain, CallRecorder movie )
            throws ClassNotFoundException
    {
        // Every call on the proxy is passed to the recorder as { method name, arguments }.
        return Proxy.newProxyInstance(
                Thread.currentThread().getContextClassLoader(),
                new Class[] { loadClass( chain ) },
                ( proxy, method, args ) -> handleProxyCall(
                        movie, proxy, method, args
                )
        );
    }

    /**
     * Every proxied call returns Unit, toString, equals and hashCode included. Any method whose
     * return type Unit cannot satisfy throws ClassCastException at the call site.
     */
    public static final Unit handleProxyCall(
            CallRecorder movie,
            Object proxy,
            Method method,
            Object[] args )
    {
        // For a call with no arguments the proxy passes args as null, so the recorder sees null
        // rather than an empty array.
        String sign = method != null
                ? method.getName() : null;
        movie.record( new Object[] { sign, args } );
        return Unit.INSTANCE;
    }

    public static final Object invokeInstance(
            Object self,
            EqualityPair note,
            Object[] args )
            throws
            IllegalAccessException,
            InvocationTargetException
    {
        Object crashed = null;
        // A null target yields null without any lookup. Only public methods of the runtime class
        // are searched, in no fixed order.
        if ( self != null )
        {
            Method[] flesh = self.getClass().getMethods();
            if ( flesh != null )
            {
                Method legal = null;
                for ( final Method sin : flesh )
                {
                    if ( note.matches(
                            sin.getParameterCount(), sin.getName()
                    ) ) {
                        legal = sin;
                        break;
                    }
                }
                if ( legal != null )
                {
                    if ( args == null )
                    {
                        args = new Object[ 0 ];
                    }
                    crashed = legal.invoke(
                            self, Arrays.copyOf(
                                    args, args.length
                            )
                    );
                }
            }
        }
        return crashed;
    }

    public static final Object constructInstance(
            Class customer,
            EqualityPair animal,
            Object[] args )
            throws
            IllegalAccessException,
            InstantiationException,
            InvocationTargetException
    {
        Constructor win = null;
        for ( final Constructor bargain :
                customer.getDeclaredConstructors() )
        {
            // Declared constructors include non-public ones. The matcher gets null as the name, so
            // parameter count alone picks the first accepted constructor.
            if ( animal.matches(
                    bargain.getParameterCount(), null ) )
            {
                win = bargain;
                break;
            }
        }
        Object reflected = null;
        if ( win != null )
        {
            if ( args == null )
            {
                args = new Object[ 0 ];
            }
            reflected = win.newInstance(
                    Arrays.copyOf( args, args.length ) );
        }
        return reflected;
    }
}
