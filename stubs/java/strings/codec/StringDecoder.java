// Stand-in for the app's missing string decoder: it leaves hidden strings hidden, returning each argument unchanged.
package strings.codec;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
