/*
 * Unchecked exception with one fixed decoded message, set by its only constructor.
 */
package com.common.http.net.exception;

import strings.codec.StringDecoder;

public class NullResonseListenerException extends RuntimeException {
    public NullResonseListenerException(){
        super(StringDecoder.decode("IRYAHB0AFj8aAAcWHRYBUxoAUxJTHQYfH1MDHBodBxYBUg"));
    }
}
