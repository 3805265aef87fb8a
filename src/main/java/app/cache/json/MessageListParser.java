/*
 * Turns a JSON array string into an ArrayList of Message through Gson; null input returns null.
 */
package app.cache.json;

import app.cache.entity.Message;

import com.google.gson.Gson;

import java.util.ArrayList;

public final class MessageListParser {
    public final ArrayList<Message> parse(String value) {
        return (ArrayList) new Gson().fromJson(value, new MessageListTypeToken().getType());
    }
}
