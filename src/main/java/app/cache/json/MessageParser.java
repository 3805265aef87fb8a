/*
 * Turns a JSON object string into a single Message through Gson; null input returns null.
 */
package app.cache.json;

import app.cache.entity.Message;

import com.google.gson.Gson;

public final class MessageParser {
    public final Message parse(String value) {
        return (Message) new Gson().fromJson(value, new MessageTypeToken().getType());
    }
}
