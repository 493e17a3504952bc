// Stand-in for the SDK build's InvokeBy annotation: names the class and method that call the annotated method.
package com.calralin.annotation.invoker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface InvokeBy {
    Class<?> invokerClass();

    String methodId();
}
