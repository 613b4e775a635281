/*
 * Wraps an object in a dynamic proxy that reports each call to a Callback before passing the call
 * on. newProxy builds the proxy around a ProxyHandler and adds the Delegate marker interface,
 * which isProxy later checks for. On each call, the handler either answers the Delegate method
 * itself, or notifies the callback and then forwards the call to the target. Failures in the
 * callback or the handler's own logic are logged through DebugLogger instead of being thrown.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class ProxyFactory
{
    public interface Callback
    {
        void onInvoke(Object proxy, Method method, Object[] args);
    }

    /**
     * cls must be an interface, and both cls and Delegate must be visible from the current
     * thread's context class loader, or Proxy.newProxyInstance throws IllegalArgumentException.
     * With a null delegate, only methods declared by Object get a real answer.
     */
    public static Object newProxy(Class<?> cls, Object delegate, Callback callback) {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        return Proxy.newProxyInstance(classLoader, new Class[]{cls, Delegate.class}, new ProxyHandler(delegate, callback));
    }

    /**
     *
     * @param  object null or objects not instanced from proxy should return false
     */
    public static boolean isProxy(Object object)
    {
        // Requiring Delegate as well as a proxy class makes proxies from other code that lack
        // Delegate return false.
        return object != null && Proxy.isProxyClass(object.getClass()) && object instanceof Delegate;
    }

    static final class ProxyHandler implements InvocationHandler
    {
        private static long cipherKey = 4773046758185547850L;
        private Object target;
        private Callback callback;


        ProxyHandler(Object target, Callback callback)
        {
            this.target = target;
            this.callback = callback;
        }

        /**
         * Called only on the no-target path for Object methods. Each proxy argument is swapped for
         * its InvocationHandler, so equals(sameProxy) compares this handler with itself and
         * returns true. A null array is returned as is.
         */
        private static Object[] unwrapProxies(Object[] args) {
            if( null == args )
                return args;
            try
            {
                List<Object> clonedArgs = new ArrayList<>();
                for(Object item : args)
                {
                    if(!Proxy.isProxyClass(item.getClass()))
                    {
                        clonedArgs.add(item);
                    }
                    else {
                        InvocationHandler handler = Proxy.getInvocationHandler(item);
                        clonedArgs.add(handler);
                    }
                }
                return clonedArgs.toArray();
            }
            catch ( Throwable t )
            {
                // A null element makes getClass throw here. The throwable is logged and the
                // original array is returned with its proxies left in place.
                float minVolume = AudioTrack.getMinVolume();
                DebugLogger.logThrowable(decrypt("", ViewConfiguration.getLongPressTimeout() >> 16).intern(),
                        decrypt("", minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1).intern(), t, true);
            }
            return args;
        }

        /**
         * Returns the target only when the method's name equals a second decoded name; any other
         * name gives null.
         */
        private Object getOwnResult(Method method)
        {
            if( null != method )
            {
                if( method.getName().equals(decrypt("", ViewConfiguration.getWindowTouchSlop() >> 8).intern()) )
                {
                    return getTarget();
                }
            }
            return null;
        }

        // decodes an obfuscated string constant
        private static String decrypt(String str, int index) {
            char[] text = str != null ? str.toCharArray() : null;
            // XorCipherState's static index and position are shared by every decode, so the lock
            // keeps two threads from stepping the same counters.
            synchronized (XorCipherState.lock) {
                char[] result = XorCipherState.prepare(cipherKey, text, index);
                XorCipherState.index = 4;
                while (XorCipherState.index < result.length) {
                    XorCipherState.position = XorCipherState.index - 4;
                    // The first four prepared chars serve as a rolling key (index % 4). Each later
                    // char is also XORed with its offset times cipherKey, and those four key chars
                    // are left out of the returned string.
                    result[XorCipherState.index] = (char) (result[XorCipherState.index] ^ result[XorCipherState.index % 4] ^ XorCipherState.position * cipherKey);
                    XorCipherState.index++;
                }
                return new String(result, 4, result.length - 4);
            }
        }

        @Override
        public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable
        {
            // Delegate calls are answered here and never reach the callback or the target; an
            // error is logged and null returned.
            if(isDelegated(method))
            {
                try{
                    return getOwnResult(method);
                } catch (Throwable t)
                {
                    DebugLogger.logThrowable(decrypt("", ViewConfiguration.getTouchSlop() >> 8).intern(),
                            decrypt("", -1 - TextUtils.indexOf("", '0', 0, 0)).intern() + method.getName(), t, true);
                }
                return null;
            }
            try
            {
                // The callback runs before the forwarded call, and any failure is logged and
                // swallowed so the real invocation still happens.
                callback.onInvoke(proxy, method, args);
            }
            catch(Throwable t)
            {
                DebugLogger.logThrowable(decrypt("", ViewConfiguration.getKeyRepeatDelay() >> 16).intern(),
                        decrypt("", ViewConfiguration.getEdgeSlop() >> 16).intern()
                        + (null != target ? target.toString() : decrypt("", View.MeasureSpec.getMode(0)).intern())
                        + decrypt("", TextUtils.indexOf("", "", 0)).intern() + method.getName(), t, true);
            }
            if(null != target)
            {
                try
                {
                    return method.invoke(target, args);
                }
                catch(InvocationTargetException e)
                {
                    // Unwrapping lets the caller see the target's own exception rather than the
                    // reflection wrapper.
                    throw e.getCause();
                }
            }
            else if(Object.class.equals(method.getDeclaringClass()))
            {
                // Without a target, only methods declared by Object run, against the handler
                // itself; any other method returns null.
                return method.invoke(this, unwrapProxies(args));
            }
            return null;
        }

        // true for the method of the Delegate interface that the handler answers itself
        private static boolean isDelegated(Method method) {
            return method.getName().equals(decrypt("", ViewConfiguration.getDoubleTapTimeout() >> 16).intern());
        }

        private Object getTarget() {
            return target;
        }
    }
}
