/*
 * Wraps java.lang.reflect lookups of classes, constructors, fields and methods, and makes each
 * member it finds accessible. A ClassWrapper from wrap or forName hands out FieldWrapper,
 * MethodWrapper and ConstructorWrapper objects. A failed lookup becomes a ReflectionException
 * passed to handleError, which throws unless the static policy's isAllowed returns true. When an
 * error is tolerated, the wrapper is still built, usually holding a null member, and get, set or
 * invoke on it then throws NullPointerException. Field reads and writes use the target set by
 * setTarget, which is null for static fields.
 */
package com.anythink.expressad.atsignalcommon.reflection;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.anythink.expressad.atsignalcommon.reflection.ReflectionUtils.ReflectionErrors.ReflectionException;

import strings.codec.StringDecoder;

public final class ReflectionUtils {
    /**
     * Shared by every wrapper; while it is null, every reflection error is thrown.
     */
    public static ErrorPolicy policy;

    public static abstract class ReflectionErrors {
        /**
         * Extends Throwable rather than Exception, so it is checked and a catch (Exception e)
         * block does not intercept it.
         */
        public static final class ReflectionException extends Throwable {
            public static final long serialVersionUID = 1L;
            public Class<?> ownerClass;
            public String fieldName;
            public String methodName;

            public final Class<?> getOwnerClass() {
                return this.ownerClass;
            }

            public final String getMethodName() {
                return this.methodName;
            }

            public final String getFieldName() {
                return this.fieldName;
            }

            @Override
            public final String toString() {
                // With a cause, gives this class name, a decoded separator and the cause's text
                // instead of Throwable's default form.
                if (getCause() != null) {
                    return ReflectionException.class.getName() + StringDecoder.decode("SVM") + getCause();
                }
                return super.toString();
            }

            public ReflectionException(Exception exc) {
                super(exc);
            }

            public ReflectionException(String message) {
                super(message);
            }

            public final void setOwnerClass(Class<?> cls) {
                this.ownerClass = cls;
            }

            public final void setFieldName(String fieldName) {
                this.fieldName = fieldName;
            }

            public final void setMethodName(String methodName) {
                this.methodName = methodName;
            }
        }
    }

    public interface ErrorPolicy {
        boolean isAllowed();
    }

    public static final class ConstructorWrapper {
        public Constructor<?> constructor;

        public ConstructorWrapper(Class<?> cls, Class<?>[] clsArr) throws ReflectionErrors.ReflectionException {
            // A null class leaves constructor null with no error; a missing constructor whose
            // error is tolerated leaves it null as well.
            if (cls != null) {
                try {
                    this.constructor = cls.getDeclaredConstructor(clsArr);
                } catch (NoSuchMethodException e) {
                    ReflectionErrors.ReflectionException reflectionException = new ReflectionErrors.ReflectionException(e);
                    reflectionException.setOwnerClass(cls);
                    handleError(reflectionException);
                }
            }
        }

        /**
         * Any exception raised while constructing, including one from the constructor body, is
         * printed and null is returned; a null constructor throws NullPointerException at
         * setAccessible.
         */
        private Object newInstance(Object... args) {
            this.constructor.setAccessible(true);
            Object instance = null;
            try {
                instance = this.constructor.newInstance(args);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return instance;
        }
    }

    public static final class ClassWrapper<C> {
        public Class<C> type;

        public ClassWrapper(Class<C> cls) {
            this.type = cls;
        }

        private Class<C> getType() {
            return this.type;
        }

        private FieldWrapper<C, Object> getField(String fieldName) throws ReflectionErrors.ReflectionException {
            // Mask 0 skips the modifier check, so both instance and static fields are accepted.
            return new FieldWrapper<>(this.type, fieldName, 0);
        }

        private FieldWrapper<C, Object> getStaticField(String fieldName) throws ReflectionErrors.ReflectionException {
            // 8 is Modifier.STATIC, so asking for a non-static field this way is reported as an
            // error.
            return new FieldWrapper<>(this.type, fieldName, 8);
        }

        /**
         * parameterTypes must match the declared parameter types exactly, with no widening or
         * boxing.
         */
        public final MethodWrapper getMethod(String methodName, Class<?>... parameterTypes) throws ReflectionErrors.ReflectionException {
            return new MethodWrapper(this.type, methodName, parameterTypes, 0);
        }

        private MethodWrapper getStaticMethod(String methodName, Class<?>... parameterTypes) throws ReflectionErrors.ReflectionException {
            return new MethodWrapper(this.type, methodName, parameterTypes, 8);
        }

        private ConstructorWrapper getConstructor(Class<?>... clsArr) throws ReflectionErrors.ReflectionException {
            return new ConstructorWrapper(this.type, clsArr);
        }
    }

    /**
     * C is the owner class and T the field's value type, which stays an unchecked claim until
     * cast, castTo or castToName checks it.
     */
    public static final class FieldWrapper<C, T> {
        public final Field field;
        public Object target;

        /**
         * requiredModifiers is a modifier mask that the field must fully contain. A null class gives a wrapper
         * with a null field and raises no error.
         */
        public FieldWrapper(Class<C> cls, String fieldName, int requiredModifiers) throws ReflectionErrors.ReflectionException {
            Field field2 = null;
            if (cls != null) {
                try {
                    this.target = null;
                    // getDeclaredField sees only fields declared on cls itself, not inherited
                    // ones.
                    field2 = cls.getDeclaredField(fieldName);
                    // Required modifiers (e.g. static) must all be present
                    if (requiredModifiers > 0 && (field2.getModifiers() & requiredModifiers) != requiredModifiers) {
                        // For example, mask 8 against a private instance field (modifiers 2) gives
                        // 2 & 8 = 0, which is an error, while a private static final field (26)
                        // gives 26 & 8 = 8 and passes. If the policy tolerates the error, the
                        // field is still kept and made accessible.
                        ReflectionUtils.handleError(new ReflectionException(field2 + StringDecoder.decode("UxccFgBTHRwHUx4SBxAbUx4cFxoVGhYBAElT") + requiredModifiers));
                    }
                    field2.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    ReflectionException reflectionException2 = new ReflectionException(e);
                    reflectionException2.setOwnerClass(cls);
                    reflectionException2.setFieldName(fieldName);
                    ReflectionUtils.handleError(reflectionException2);
                } finally {
                    // Assigning in finally sets the final field on every path out of the try,
                    // including when handleError throws.
                    this.field = field2;
                }
            } else {
                this.field = null;
            }
        }

        private Field getField() {
            return this.field;
        }

        private <T2> FieldWrapper<C, T2> castTo(Class<?> cls) throws ReflectionErrors.ReflectionException {
            Field field2 = this.field;
            // A null field passes unchecked. Otherwise the field's declared type must be
            // assignable to cls: an Integer field passes for Number but fails for String.
            if (!(field2 == null || cls.isAssignableFrom(field2.getType()))) {
                ReflectionUtils.handleError(new ReflectionException(new ClassCastException(this.field + StringDecoder.decode("UxoAUx0cB1McFVMHCgMWUw") + cls)));
            }
            // Returns this same wrapper retyped, not a copy, so every reference shares one target.
            return (FieldWrapper<C, T2>) this;
        }

        private <T2> FieldWrapper<C, T2> cast(Class<T2> cls) throws ReflectionErrors.ReflectionException {
            Field field2 = this.field;
            if (field2 != null && !cls.isAssignableFrom(field2.getType())) {
                ReflectionUtils.handleError(new ReflectionException(new ClassCastException(this.field + StringDecoder.decode("UxoAUx0cB1McFVMHCgMWUw") + cls)));
            }
            return (FieldWrapper<C, T2>) this;
        }

        private FieldWrapper<C, T> castToName(String className) throws ReflectionErrors.ReflectionException {
            try {
                // The name is resolved with Class.forName; an unknown name goes through the policy
                // and, if tolerated, the wrapper comes back unchanged.
                Class<?> cls = Class.forName(className);
                Field field2 = this.field;
                if (!(field2 == null || cls.isAssignableFrom(field2.getType()))) {
                    ReflectionUtils.handleError(new ReflectionException(new ClassCastException(this.field + StringDecoder.decode("UxoAUx0cB1McFVMHCgMWUw") + cls)));
                }
                return this;
            } catch (ClassNotFoundException e) {
                ReflectionUtils.handleError(new ReflectionException(e));
                return this;
            }
        }

        /**
         * Returns this so calls can be chained; the target stays in place for every later get, set
         * and setProxy.
         */
        private FieldWrapper<C, T> setTarget(C c) {
            this.target = c;
            return this;
        }

        private T get() {
            try {
                // A null target works only for static fields; for an instance field, Field.get
                // throws NullPointerException. IllegalAccessException is printed and null
                // returned, so null can also mean a failed read.
                return (T) this.field.get(this.target);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return null;
            }
        }

        private void set(Object value) {
            try {
                // Follows the same target rule as get; a value of the wrong type makes Field.set
                // throw IllegalArgumentException, which is not caught here.
                this.field.set(this.target, value);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        // Replaces the field's current value with a proxy over its interfaces
        private void setProxy(DeviceInfoHolder.ProxyHandler<?> proxyHandler) {
            T value = get();
            if (value != null) {
                // Class.getInterfaces lists only interfaces declared directly by the runtime
                // class, not those of its superclasses, so the proxy exposes only those.
                Object newProxy = DeviceInfoHolder.newProxy(value, proxyHandler, value.getClass().getInterfaces());
                try {
                    this.field.set(this.target, newProxy);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            } else {
                // A null current value leaves nothing to wrap, so this throws instead of writing.
                throw new IllegalStateException(StringDecoder.decode("MBIdHRwHUx4SAwMaHRRTHQYfHw"));
            }
        }
    }

    public static final class MethodWrapper {
        public final Method method;

        public MethodWrapper(Class<?> cls, String methodName, Class<?>[] parameterTypes, int requiredModifiers) throws ReflectionErrors.ReflectionException {
            Method method2 = null;
            // A null class gives a null method and raises no error.
            if (cls == null) {
                this.method = null;
                return;
            }
            try {
                // getDeclaredMethod searches only methods declared on cls itself, not inherited
                // ones.
                method2 = cls.getDeclaredMethod(methodName, parameterTypes);
                // Required modifiers (e.g. static) must all be present
                if (requiredModifiers > 0 && (method2.getModifiers() & requiredModifiers) != requiredModifiers) {
                    ReflectionUtils.handleError(new ReflectionException(method2 + StringDecoder.decode("UxccFgBTHRwHUx4SBxAbUx4cFxoVGhYBAElT") + requiredModifiers));
                }
                method2.setAccessible(true);
            } catch (NoSuchMethodException e) {
                ReflectionException reflectionException2 = new ReflectionException(e);
                reflectionException2.setOwnerClass(cls);
                reflectionException2.setMethodName(methodName);
                ReflectionUtils.handleError(reflectionException2);
            } finally {
                // As in FieldWrapper, finally assigns the final field on every path.
                this.method = method2;
            }
        }

        /**
         * Pass null as target for static methods. Exceptions thrown by the target arrive wrapped in
         * InvocationTargetException.
         */
        public final Object invoke(Object target, Object... args) throws InvocationTargetException {
            try {
                // IllegalAccessException is printed and null returned, which looks the same as the
                // result of a void or null-returning method.
                return this.method.invoke(target, args);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                return null;
            }
        }

        public final Method getMethod() {
            return this.method;
        }
    }

    public static void handleError(ReflectionErrors.ReflectionException reflectionException) throws ReflectionErrors.ReflectionException {
        raise(reflectionException);
    }

    // Throws unless the installed policy tolerates reflection errors
    public static void raise(ReflectionErrors.ReflectionException reflectionException) throws ReflectionErrors.ReflectionException {
        ErrorPolicy errorPolicy = policy;
        // A null policy throws, and a policy returning false throws; a policy returning true
        // returns, and the caller carries on with whatever it built.
        if (errorPolicy == null || !errorPolicy.isAllowed()) {
            throw reflectionException;
        }
    }

    /**
     * No lookup happens here, so a null class gives a wrapper whose lookups all yield null members
     * without error.
     */
    public static <T> ClassWrapper<T> wrap(Class<T> cls) {
        return new ClassWrapper<>(cls);
    }

    public static <T> ClassWrapper<T> forName(String className) throws ReflectionErrors.ReflectionException {
        try {
            // Class.forName uses the class loader of ReflectionUtils and initializes the class;
            // the cast to Class<T> is unchecked.
            return new ClassWrapper<>((Class<T>) Class.forName(className));
        } catch (ClassNotFoundException e) {
            raise(new ReflectionException(e));
            // A tolerated failure returns a wrapper with a null type, so later field, method and
            // constructor lookups quietly produce null members.
            return new ClassWrapper<>(null);
        }
    }

    public static <T> ClassWrapper<T> forName(ClassLoader classLoader, String className) throws ReflectionErrors.ReflectionException {
        try {
            // Catches any Exception, not only ClassNotFoundException, so a null classLoader also
            // ends up in raise; loadClass does not initialize the class.
            return new ClassWrapper<>((Class<T>) classLoader.loadClass(className));
        } catch (Exception e) {
            raise(new ReflectionException(e));
            return new ClassWrapper<>(null);
        }
    }

    /**
     * Applies to every lookup made after this call, across all wrappers.
     */
    public static void setPolicy(ErrorPolicy errorPolicy) {
        policy = errorPolicy;
    }
}
