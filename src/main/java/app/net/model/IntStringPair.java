package app.net.model;

/**
 * A result code with its message, as HttpRequests.createIntStringPair builds it.
 */
public class IntStringPair {

    public int code;

    public String message;
}
