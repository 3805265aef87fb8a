package app.callback;

/**
 * Callback that receives a text message.
 */
public interface MessageListener {

    /**
     * Delivers a message to the listener.
     *
     * @param message the message
     */
    void onMessage(String message);
}
