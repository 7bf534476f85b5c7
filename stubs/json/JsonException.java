// Stand-in for org.json's JSONException under the shrunk name the code uses.
package json;

public class JsonException extends Exception {
    public JsonException(String message) {
        super(message);
    }
}
