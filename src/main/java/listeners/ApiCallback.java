package listeners;

/**
 * Receives the outcome of a server request: a status word and its message.
 */
public interface ApiCallback {

    void onResponse(String status, String message);
}
